/*
 * Stand-in for the segmentation server (the AI cutout), which can't be had: a small HTTP server on this
 * machine's loopback. It takes the form POST of the app (img = Base64 PNG, data = encrypted metadata, which it
 * ignores) and answers {"status":200,"data":{"scoremap": Base64 PNG}}: a grey map of the picture's size, white
 * where a pixel's colour is far from the picture's border colour (the subject), black elsewhere.
 */
package segmentserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

public class SegmentServer {
    /** Sum of the channel differences from the border colour above which a pixel is the subject. */
    public static final int THRESHOLD = 60;

    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1. */
    public SegmentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getSegment", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String img = "";
            for (String field : form.split("&")) {
                if (field.startsWith("img=")) {
                    img = URLDecoder.decode(field.substring(4), "UTF-8");
                }
            }
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(img)));
            JSONObject data = new JSONObject();
            data.put("scoremap", Base64.getEncoder().encodeToString(png(scoremap(picture))));
            JSONObject answer = new JSONObject();
            answer.put("status", 200);
            answer.put("data", data);
            byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The segmentation address, for ApiConfig.SegmentApiUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/getSegment";
    }

    public void stop() {
        server.stop(0);
    }

    static BufferedImage scoremap(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                    int c = picture.getRGB(x, y);
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
            }
        }
        BufferedImage map = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int c = picture.getRGB(x, y);
                long distance = Math.abs(((c >> 16) & 0xff) - r / n) + Math.abs(((c >> 8) & 0xff) - g / n) + Math.abs((c & 0xff) - b / n);
                map.setRGB(x, y, distance > THRESHOLD ? 0xffffff : 0);
            }
        }
        return map;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
