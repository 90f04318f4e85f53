"""Stand-in for the app's backend API server, in memory: serves on port argv[1] (default 8080, 0 for
any), prints its URL, stops when its input closes."""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

COVER = open("src/main/res/drawable/ic_share.png", "rb").read()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path, query = urlsplit(self.path)[2:4]
        query = dict(parse_qsl(query))
        answer = {"code": 1, "msg": "无此接口"}
        if path == "/api/tv/detail":
            channel = channels.get(query.get("tvId"))
            answer = {"code": 0, "data": channel} if channel else {"code": 1, "msg": "频道不存在"}
        elif path == "/api/video/list":
            page = int(query["page"])
            listed = [v for v in videos if query["flag"] == "0" or v["userId"] == query.get("otherId")]
            answer = {"code": 0, "data": listed[page * 10 - 10:page * 10]}
        elif path == "/api/video/delete":
            answer = {"code": 1, "msg": "视频不存在"}
            for video in [v for v in videos if v["videoId"] == query.get("videoId")]:
                videos.remove(video)
                answer = {"code": 0}
        body = COVER if path.startswith("/img/") else json.dumps(answer).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


server = ThreadingHTTPServer(("localhost", int((sys.argv + ["8080"])[1])), Handler)
url = "http://localhost:%d" % server.server_port
channels = {str(i): {"name": name, "androidUrl": "%s/live/tv%d/index.m3u8" % (url, i), "content": name + "的栏目介绍",
                     "program": "08:00 早间新闻\n19:00 %s晚报" % name, "textContent": "正在直播" + name}
            for i, name in enumerate(["综合频道", "新闻频道", "都市频道"], 1)}
videos = [{"videoId": str(i), "userId": str(2 - i % 2), "videoTitle": "短视频%d" % i, "imgUrl": "%s/img/%d.png" % (url, i),
           "videoUrl": "%s/video/%d.mp4" % (url, i), "playNum": i * 100, "praiseNum": i * 10} for i in range(1, 13)]
print(url, flush=True)
threading.Thread(target=lambda: sys.stdin.read() or os._exit(0), daemon=True).start()
server.serve_forever()
