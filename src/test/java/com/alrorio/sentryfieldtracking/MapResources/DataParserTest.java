/*
 * Tests DataParser.parseDirections, which turns a Directions JSON reply into the encoded polyline
 * strings of the first route's steps, in order. Three outcomes are pinned down: the points of each
 * step, an empty array when there is no route, leg or step, and null or a partly filled array when
 * the JSON can't be read.
 */
package com.alrorio.sentryfieldtracking.MapResources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataParserTest {

    private final DataParser parser = new DataParser();

    @Test
    public void stepsComeBackInRouteOrder() {
        // Two routes are given and the second route's step must not appear, so only routes[0] is
        // read.
        String json = "{\"routes\":[{\"legs\":[{\"steps\":["
                + "{\"polyline\":{\"points\":\"a~l~Fjk~uOwHJy@P\"}},"
                + "{\"polyline\":{\"points\":\"_p~iF~ps|U\"}}]}]},"
                + "{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"other\"}}]}]}]}";
        assertArrayEquals(new String[]{"a~l~Fjk~uOwHJy@P", "_p~iF~ps|U"}, parser.parseDirections(json));
    }

    @Test
    public void noRouteLegOrStepGivesAnEmptyArray() {
        assertEquals(0, parser.parseDirections("{\"status\":\"ZERO_RESULTS\",\"routes\":[]}").length);
        assertEquals(0, parser.parseDirections("{\"routes\":[{\"legs\":[]}]}").length);
        assertEquals(0, parser.parseDirections("{\"routes\":[{\"legs\":[{\"steps\":[]}]}]}").length);
    }

    @Test
    public void parseErrorsGiveNullOrTheStepsBeforeTheError() {
        assertNull(parser.parseDirections("not json"));
        // A reply with no routes key at all gives null, while an empty routes list gives a
        // zero-length array.
        assertNull(parser.parseDirections("{\"status\":\"INVALID_REQUEST\"}"));
        String[] partial = parser.parseDirections("{\"routes\":[{\"legs\":[{\"steps\":["
                + "{\"polyline\":{\"points\":\"_p~iF~ps|U\"}},{\"distance\":{}}]}]}]}");
        // The array keeps its full length of two: the step without a polyline leaves null in its
        // slot instead of shortening the result.
        assertArrayEquals(new String[]{"_p~iF~ps|U", null}, partial);
    }
}
