// Stand-in for the app's backend API server, in memory; main() serves on port 8080 or args[0].
package com.lorromex.aijiyuan.stub;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {

    private final HttpServer server;
    private final Map<String, String> channels = new HashMap<>();
    private final List<String> videos = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (String name : new String[] {"综合频道", "新闻频道", "都市频道"}) {
            String id = String.valueOf(channels.size() + 1);
            channels.put(id, String.format("{name:'%s',androidUrl:'%s/live/tv%s/index.m3u8',content:'%1$s的栏目介绍',"
                    + "program:['08:00 早间新闻','19:00 %1$s晚报'],textContent:'正在直播%1$s'}", name, getUrl(), id));
        }
        for (int i = 1; i <= 12; i++) {
            videos.add(String.format("{videoId:'%d',userId:'%d',videoTitle:'短视频%1$d',imgUrl:'%s/img/%1$d.png',"
                    + "videoUrl:'%3$s/video/%1$d.mp4',playNum:%1$d00,praiseNum:%1$d0}", i, 2 - i % 2, getUrl()));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getUrl());
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers {code, msg, data}: code 0 with the data, or 1 with the error. */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "&" + exchange.getRequestURI().getQuery();
        String data = null;
        String error = null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (path.equals("/api/tv/detail")) {
            data = channels.get(param(query, "tvId"));
            error = data == null ? "频道不存在" : null;
        } else if (path.equals("/api/video/list")) {
            data = videos.stream().filter(v -> param(query, "flag").equals("0") || v.contains("userId:'" + param(query, "otherId") + "'"))
                    .skip(Integer.parseInt(param(query, "page")) * 10 - 10).limit(10).collect(Collectors.joining(",", "[", "]"));
        } else if (path.equals("/api/video/delete")) {
            error = videos.removeIf(v -> v.startsWith("{videoId:'" + param(query, "videoId") + "'")) ? null : "视频不存在";
        } else if (path.startsWith("/img/")) {
            ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", body);
        } else {
            error = "没有这个接口";
        }
        if (body.size() == 0) {
            String answer = error == null ? "{code:0,msg:'ok',data:" + data + "}" : "{code:1,msg:'" + error + "'}";
            body.write(JsonParser.parseString(answer).toString().getBytes("UTF-8"));
        }
        exchange.sendResponseHeaders(200, body.size());
        body.writeTo(exchange.getResponseBody());
        exchange.close();
    }

    private static String param(String query, String name) {
        return query.replaceAll(".*&" + name + "=([^&]*).*", "$1");
    }
}
