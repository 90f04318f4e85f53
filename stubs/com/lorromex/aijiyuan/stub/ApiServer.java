// Stand-in for the app's backend API server, in memory; main() serves on port 8080 or args[0].
package com.lorromex.aijiyuan.stub;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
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

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "&" + exchange.getRequestURI().getQuery();
        String answer = "{code:1,msg:'没有这个接口'}";
        if (path.equals("/api/tv/detail")) {
            String channel = channels.get(param(query, "tvId"));
            answer = channel == null ? "{code:1,msg:'频道不存在'}" : "{code:0,data:" + channel + "}";
        } else if (path.equals("/api/video/list")) {
            answer = "{code:0,data:[" + videos.stream()
                    .filter(v -> param(query, "flag").equals("0") || v.contains("userId:'" + param(query, "otherId") + "'"))
                    .skip(Integer.parseInt(param(query, "page")) * 10 - 10).limit(10).collect(Collectors.joining(",")) + "]}";
        } else if (path.equals("/api/video/delete")) {
            boolean deleted = videos.removeIf(v -> v.startsWith("{videoId:'" + param(query, "videoId") + "'"));
            answer = deleted ? "{code:0}" : "{code:1,msg:'视频不存在'}";
        }
        exchange.sendResponseHeaders(200, 0);
        if (path.startsWith("/img/")) {
            ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", exchange.getResponseBody());
        } else {
            exchange.getResponseBody().write(JsonParser.parseString(answer).toString().getBytes("UTF-8"));
        }
        exchange.close();
    }

    private static String param(String query, String name) {
        return query.replaceAll(".*&" + name + "=([^&]*).*", "$1");
    }
}
