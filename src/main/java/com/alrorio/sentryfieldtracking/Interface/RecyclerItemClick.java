/*
 * Callback that receives the PhotoDocResponse of the photo or document row that was clicked.
 */
package com.alrorio.sentryfieldtracking.Interface;

import com.alrorio.sentryfieldtracking.model.PhotoDocResponse;

public interface RecyclerItemClick {

    void onItemClickListener(PhotoDocResponse photoDocuments);
}
