/*
 * Reads area.json from the app assets into one cached JSONObject and answers child-area queries
 * from it. getSubAreas calls load, looks up the parent code and turns each code-to-name pair into
 * a City. The picker walks provinces, cities and districts by feeding a chosen code back in. The
 * cache is filled under the class lock on the first successful read.
 */
package app.area.data;

import com.meltevel.community.common.util.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.city.City;

/**
 * The administrative areas of the area picker, read once from the asset area.json. That file
 * maps a parent code to its children, code to name: "1" holds the provinces, a province's code
 * its cities and a city's code its districts.
 */
public class AreaData {
    public static final String ASSET_NAME = "area.json";
    public static JSONObject areas;

    /**
     * The children of parentCode in file order; an empty list for an unknown code or when the
     * asset cannot be read.
     */
    public static List<City> getSubAreas(String parentCode) {
        List<City> subAreas = new ArrayList<>();
        // A code absent from the file gives null here, and so does the empty object that load
        // returns on failure; both lead to an empty list.
        JSONObject children = load().optJSONObject(parentCode);
        if (children == null) {
            return subAreas;
        }
        Iterator<String> codes = children.keys();
        while (codes.hasNext()) {
            String code = codes.next();
            subAreas.add(new City(code, children.optString(code)));
        }
        return subAreas;
    }

    public static synchronized JSONObject load() {
        if (areas == null) {
            try (InputStream in = Utils.getApp().getAssets().open(ASSET_NAME)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                areas = new JSONObject(out.toString("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                // The empty object is not cached, so the next call tries the asset again.
                return new JSONObject();
            }
        }
        return areas;
    }
}
