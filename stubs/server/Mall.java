// Part of the stand-in for the app's own server (AppServer): the shop tab's page, mall. index.php.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET of mall. index.php answers a plain page of the goods the app's price data offers
 * ({@code src/main/assets/json/price_detail.json}, read per request): each item's title, subtitle and price, and its
 * plans. Nothing is sold here: paying goes through pay., which answers unpaid.
 */
final class Mall {
    private final File prices = new File("src/main/assets/json/price_detail.json");

    /** Answers the shop page; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !host.startsWith("mall.") || !ex.getRequestURI().getPath().equals("/index.php")) return false;
        JSONObject items = new JSONObject(new String(Files.readAllBytes(prices.toPath()), StandardCharsets.UTF_8)).getJSONObject("purchasable_items");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (String grant : items.keySet()) {
            JSONObject item = items.getJSONObject(grant);
            html.append("<h3>").append(DictApi.escape(item.optString("title"))).append("</h3><p>").append(DictApi.escape(item.optString("subtitle")))
                    .append("</p><p>").append(DictApi.escape(item.optString("price"))).append(" <s>").append(DictApi.escape(item.optString("orprice"))).append("</s></p><ul>");
            JSONArray plans = item.optJSONArray("quantity_subs");
            for (int i = 0; plans != null && i < plans.length(); i++) {
                html.append("<li>").append(DictApi.escape(plans.getJSONObject(i).optString("priceInfo"))).append("</li>");
            }
            html.append("</ul>");
        }
        AppServer.send(ex, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
