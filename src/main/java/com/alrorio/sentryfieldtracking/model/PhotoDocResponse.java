package com.alrorio.sentryfieldtracking.model;

/**
 * One photo or document of a task, with its path relative to the file host.
 */
public class PhotoDocResponse {
    private int id;
    private String url;

    public void setId(int id) { this.id = id; }
    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }
}
