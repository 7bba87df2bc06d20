#!/usr/bin/env python3
# Stand-in for the app server and the news server, on 127.0.0.1: every answer is computed from the
# request and the data file (stubs/data.json shows its form). Usage: server.py PORT DATA_FILE
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE = 5  # community posts a page
IMG = os.path.join(os.path.dirname(os.path.abspath(__file__)), "img")


def ok(rows):
    return {"responseStatus": 1, "responceString": "成功", "data": rows}


def login(form):
    for user in data["users"]:
        if (user["tel"], user["password"]) == (form.get("tel"), form.get("password")):
            return ok({k: v for k, v in user.items() if k != "password"})
    return {"responseStatus": 0, "responceString": "用户名或密码错误"}


def examine(form):
    return ok([a for a in data["audits"] if str(a["userId"]) == form.get("userId")])


def community(form):
    page = int(form["page"])
    return ok(data["community"][(page - 1) * PAGE:page * PAGE])


def news(query):  # cnt news of subid, from the nid-th on
    rows = [n for n in data["news"] if str(n["subid"]) == query["subid"]]
    return {"data": rows[int(query["nid"]) - 1:][:int(query["cnt"])]}


ROUTES = {"/user/login": login, "/user/examineInfo": examine,
          "/community/getCommunityInfo": community, "/newsClient/news_list": news}


class Handler(BaseHTTPRequestHandler):
    def answer(self, path, fields):
        if path.startswith("/web/img/Switch/"):
            kind, body = "image/png", open(os.path.join(IMG, os.path.basename(path)), "rb").read()
        else:
            kind, body = "application/json; charset=utf-8", json.dumps(ROUTES[path](fields), ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        self.answer(url.path, {k: v[0] for k, v in parse_qs(url.query).items()})

    def do_POST(self):
        body = self.rfile.read(int(self.headers["Content-Length"])).decode()
        self.answer(self.path, {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})


if __name__ == "__main__":
    data = json.load(open(sys.argv[2], encoding="utf-8"))
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
