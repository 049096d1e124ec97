/*
 * Downloads map text over HTTP on a background thread, strips whitespace from it, and caches it in
 * SharedPreferences keyed by its URL; parseMap turns such a string into a MapData grid. One lazily
 * created instance holds the compiled whitespace pattern and the shared prefs/editor pair. Each
 * storage method sets that pair up on first use from the Context it is given. In this code the
 * download listener is where the result gets saved, so a map is cached only after its download
 * finishes.
 */
package app.findcar.map;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class MapManager {

    /**
     * Shared instance, created only through getInstance.
     */
    public static MapManager instance;

    public Pattern whitespacePattern;

    /**
     * Reassigned on every removeWhitespace call, so it only holds the matcher for the most recent
     * input.
     */
    public Matcher matcher;

    /**
     * Both stay null until initPrefs runs; the storage methods check them and initialise them on
     * demand.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public MapManager() {
        // Matches a single tab, carriage return, newline or space; removeWhitespace deletes every
        // match.
        whitespacePattern = Pattern.compile("[\t\r\n ]");
        LogUtil.d("   PropertyBluetooth  构造方法 ----------------->  ");
    }

    public static MapManager getInstance() {
        // Checked once outside and once inside the lock, so only the first caller builds the
        // instance and later calls skip the lock.
        if (instance == null) {
            synchronized (MapManager.class) {
                if (instance == null) {
                    instance = new MapManager();
                }
            }
        }
        return instance;
    }


    //解析地图格式 转换成二位数组
    public MapData parseMap(String map) {
        // Reads the number after "map" up to the first "[", then the body between the first "{"
        // and the last "}". For example, map3[..]{{1,0,2},{0,1,1}} gives index 3 and body
        // {1,0,2},{0,1,1}. Any missing marker or non-numeric field throws.
        int len = map.length();
        MapData mapData = new MapData();

        int mapIndexStartCharIndex = map.indexOf("map");

        int mapIndexEndCharIndex = map.indexOf("[");

        int mapDataStartCharIndex = map.indexOf("{");

        int mapDataEndCharIndex = map.lastIndexOf("}");

        int mapIndex = Integer.parseInt(map.substring(mapIndexStartCharIndex + 3, mapIndexEndCharIndex));

        mapData.setMapIndex(mapIndex);

        String mapdata = map.substring(mapDataStartCharIndex + 1, mapDataEndCharIndex);

        // Drops the trailing "}" of the last row, so that splitting on "}," leaves every row as
        // "{a,b,c". Here that is {1,0,2 and {0,1,1, giving 2 rows.
        mapdata = mapdata.substring(0, mapdata.length() - 1);

        String sXs[] = mapdata.split("\\}\\,");

        int i = sXs.length;

        mapData.setRows(i);

        int cols = 0;

        int grid[][] = new int[0][0];

        for (int iIndex = 0; iIndex < i; iIndex++) {

            String as[] = sXs[iIndex].substring(1).split(",");

            // The first row fixes the column count and allocates the grid. A later shorter row
            // throws ArrayIndexOutOfBoundsException, and extra entries in a longer row are
            // ignored.
            if (cols == 0) {
                cols = as.length;
                mapData.setCols(cols);
                grid = new int[i][cols];
            }

            for (int k = 0; k < cols; k++) {
                grid[iIndex][k] = Integer.parseInt(as[k]);
            }

        }

        // Concatenating the array logs its reference, not its values.
        LogUtil.d("map[i][k]:" + grid);
        mapData.setGrid(grid);

        return mapData;
    }


    //下载地图格式数据
    public void downloadMap(final String url, final MapDownloadListener listener) {
        // A null or empty URL calls onError at once, on the caller's thread. Every other outcome
        // is reported later, on the new worker thread.
        if (url == null || url.isEmpty()) {
            listener.onError();
            return;
        }
        final StringBuffer sb = new StringBuffer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();

                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .tag("")
                            .build();


                    Call call = okHttpClient.newCall(request);
                    try {
                        Response response = call.execute();
                        // Any 4xx or 5xx status counts as failure, and the body is not read.
                        if (response.code() >= 400 && response.code() <= 599) {
                            LogUtil.i("MapManagement", "结果码在此区间直接返回错误" + response.code());
                            listener.onError();
                            return;
                        }

                        InputStream is = response.body().byteStream();

                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String line;
                        // Lines are joined without separators, so line breaks vanish even before
                        // whitespace removal.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }

                    } catch (IOException e) {
                        listener.onError();
                        LogUtil.i("MapManagement", "IOException" + e.toString());
                        return;
                    }
                } catch (Exception e) {
                    listener.onError();
                    LogUtil.i("MapManagement", "Exception" + e.toString());
                    e.printStackTrace();
                    return;
                }
                // Reached only when no error path returned. The URL is passed back so the listener
                // can use it as the storage key.
                listener.onDownloaded(MapManager.this.removeWhitespace(sb.toString()), url);
            }
        }).start();
    }

    public final String removeWhitespace(String data) {
        matcher = whitespacePattern.matcher(data);
        return matcher.replaceAll("");
    }

    //获取已存储的地图数据
    public String getSavedMap(String url, Context context) {
        if (prefs == null || editor == null) {
            initPrefs(context);
        }
        // Returns an empty string when nothing is stored for this URL.
        return prefs.getString(url, "");
    }

    //判断是否有地图数据
    public boolean hasSavedMap(String url, Context context) {
        if (prefs == null || editor == null) {
            initPrefs(context);
        }
        // A stored empty string counts as no map.
        return !prefs.getString(url, "").isEmpty();
    }

    ////存储地图数据
    public void saveMap(String url, String data, Context context) {
        if (prefs == null || editor == null) {
            initPrefs(context);
        }
        editor.putString(url, data);
        // commit writes synchronously on the calling thread; here that is the download worker.
        editor.commit();
    }

    ////初始化存储对象
    public final void initPrefs(Context context) {
        // Uses the preferences file "MAP". The Context given on the first call is the one that
        // gets used, and later calls' contexts are ignored while the pair exists.
        prefs = context.getSharedPreferences("MAP", Context.MODE_PRIVATE | Context.MODE_APPEND);
        editor = prefs.edit();
    }

    public interface MapDownloadListener {
        public void onDownloaded(String data, String url);//下载完成后回调

        public void onError();//下载地图失败回调
    }
}
