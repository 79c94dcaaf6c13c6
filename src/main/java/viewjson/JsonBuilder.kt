/*
 * Builds a JSON object with integer x, y, width and height keys.
 */
package viewjson

import org.json.JSONObject

object JsonBuilder {
    fun bounds(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
