/*
 * Stand-in for the material server, which can't be had: a small HTTP server on this machine's loopback.
 * It answers the catalogue request in the app's format ({"status":200,"server_time":..,"data": five
 * characters, then Base64 of the group array}) and ignores the encrypted field it is sent. It serves each
 * material's thumbnail and its zip (holding <name>_back.png and <name>_front.png) from the data folder beside
 * it: data/<group>/<material>/<material>_back.png and _front.png.
 */
package materialserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MaterialServer {
    private final HttpServer server;
    private final File dataDir;

    /** Starts on a free port of 127.0.0.1. */
    public MaterialServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/material", exchange -> {
            exchange.getRequestBody().readAllBytes();
            JSONObject answer = new JSONObject();
            answer.put("status", 200);
            answer.put("server_time", (int) (System.currentTimeMillis() / 1000));
            answer.put("data", "a1b2c" + Base64.getEncoder().encodeToString(
                    catalogue().toJSONString().getBytes(StandardCharsets.UTF_8)));
            send(exchange, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        // /icon/<group>/<material>.png
        server.createContext("/icon/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().substring(6).replace(".png", "").split("/");
            File icon = new File(dataDir, parts[0] + "/" + parts[1] + "/" + parts[1] + "_back.png");
            send(exchange, icon.isFile() ? Files.readAllBytes(icon.toPath()) : null);
        });
        // /zip/<group>/<material>.zip
        server.createContext("/zip/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(5).replace(".zip", "");
            File folder = new File(dataDir, path);
            send(exchange, folder.isDirectory() ? zip(folder) : null);
        });
        server.start();
    }

    /** The catalogue address, for ApiConfig.MaterialApiUrl. */
    public String url() {
        return base() + "/material";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private JSONArray catalogue() throws IOException {
        JSONArray groups = new JSONArray();
        for (File group : sorted(dataDir)) {
            JSONArray conf = new JSONArray();
            for (File folder : sorted(group)) {
                String name = folder.getName();
                JSONObject material = new JSONObject();
                material.put("name", name);
                material.put("icon", base() + "/icon/" + group.getName() + "/" + name + ".png");
                material.put("data_zip", base() + "/zip/" + group.getName() + "/" + name + ".zip");
                material.put("data_size", zip(folder).length);
                JSONObject entry = new JSONObject();
                entry.put("material", material);
                conf.add(entry);
            }
            JSONObject entry = new JSONObject();
            entry.put("name", group.getName());
            entry.put("conf", conf);
            groups.add(entry);
        }
        return groups;
    }

    private static File[] sorted(File dir) {
        File[] files = dir.listFiles(File::isDirectory);
        Arrays.sort(files);
        return files;
    }

    /** The folder's files at the root of a zip. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles(File::isFile);
            Arrays.sort(files);
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** 200 with the body and its length, or 404 when there is none. */
    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
