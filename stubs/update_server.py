#!/usr/bin/env python3
"""Stand-in for Selnovel's real update server, which can't be had here.

Serves, on 127.0.0.1 only, the update feed for one release and that release's package file:
  GET /latest.json -> {"versionName": "<version>", "url": "http://127.0.0.1:<port>/<file name>"}
  GET /<file name> -> the file's bytes, read at request time (404 if it doesn't exist then)
Anything else is 404.

    python3 stubs/update_server.py --port 8765 --version 1.1 --file path/to/app.apk
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

args = None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        name = os.path.basename(args.file)
        path = self.path.split("?", 1)[0]
        if path == "/latest.json":
            url = f"http://127.0.0.1:{args.port}/{name}"
            body = json.dumps({"versionName": args.version, "url": url}).encode()
            self.reply(200, "application/json", body)
        elif path == "/" + name and os.path.isfile(args.file):
            with open(args.file, "rb") as f:
                self.reply(200, "application/vnd.android.package-archive", f.read())
        else:
            self.reply(404, "text/plain", b"not found\n")

    def reply(self, code, content_type, body):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *a):
        pass  # quiet: no line per request


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--version", required=True)
    parser.add_argument("--file", required=True)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    args.port = server.server_address[1]  # the real port, should --port 0 be given
    print(f"update server on http://127.0.0.1:{args.port}/latest.json", flush=True)
    server.serve_forever()
