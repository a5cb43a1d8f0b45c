#!/usr/bin/env python3
"""Stand-in for the app's data server (forecast feed and satellite frames), serving stubs/www.

The feed is served both at /oomdata/mobileapps/forecastall.xml (read at start) and at
/data/mobileapps/forecastall.xml (read by the widget's sync). Usage: server.py [port], 0 picks a
free port; the port in use is printed on the first line.
"""
import functools, http.server, os, sys


class Handler(http.server.SimpleHTTPRequestHandler):
    def translate_path(self, path):
        if path.startswith("/data/mobileapps/"):
            path = "/oomdata" + path[len("/data"):]
        return super().translate_path(path)


if __name__ == "__main__":
    root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "www")
    server = http.server.ThreadingHTTPServer(
        ("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0),
        functools.partial(Handler, directory=root))
    print(server.server_address[1], flush=True)
    server.serve_forever()
