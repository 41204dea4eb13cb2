// Stand-in for the web service, which can't be had: on 127.0.0.1, it keeps one cart and changes it for real.
import com.galrivan.NhapHangAZ.model.ProductModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CartService {
    public List<ProductModel> shops;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final Gson gson = new Gson();

    public CartService(List<ProductModel> shops) throws IOException {
        this.shops = shops;
        server.createContext("/webservice1.asmx/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) params.put(URLDecoder.decode(field[0], UTF_8), URLDecoder.decode(field[1], UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body = gson.toJson(answer(path.substring(path.lastIndexOf('/') + 1), params)).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private ProductModel answer(String method, Map<String, String> params) {
        ProductModel answer = new ProductModel();
        if (method.equals("LoadCart")) {
            answer.Success = shops != null;
            answer.Message = shops == null ? "No cart for this user" : null;
            answer.ListProduct = shops;
            return answer;
        }
        ProductModel shop = find(shops, params.get("OrderShopID"), true);
        ProductModel product = shop == null ? null : find(shop.ListProduct, params.get("OrderTempID"), false);
        answer.Message = shop == null ? "Shop not found" : "Product not found";
        if (shop == null || product == null && params.containsKey("OrderTempID")) return answer;
        boolean chk = Boolean.parseBoolean(params.get("chk"));
        switch (method) {
            case "UpdateFeeCheck": shop.IsCheckProduct = chk; break;
            case "UpdateFeePacked": shop.IsCheckPacked = chk; break;
            case "UpdateFastDelivery": shop.IsCheckFastDelivery = chk; break;
            case "UpdateShopNote": shop.Note = params.get("Note"); break;
            case "UpdateNote": product.Brand = params.get("Note"); break;
            case "UpdateQuantity":
                product.Quantity = Integer.parseInt(params.get("Quantity"));
                product.TotalPriceVN = product.PriceVN * product.Quantity;
                product.TotalPriceCNY = product.PriceCNY * product.Quantity;
                answer = gson.fromJson(gson.toJson(product), ProductModel.class);
                break;
            case "deleteOrderTemp":
                shop.ListProduct.remove(product);
                if (shop.ListProduct.isEmpty()) shops.remove(shop);
                break;
            default:
                answer.Message = "Unknown method " + method;
                return answer;
        }
        answer.Success = true;
        answer.Message = "Saved";
        return answer;
    }

    private static ProductModel find(List<ProductModel> list, String id, boolean shop) {
        for (ProductModel item : list) {
            if (String.valueOf(shop ? item.OrderShopID : item.OrderTempID).equals(id)) return item;
        }
        return null;
    }
}
