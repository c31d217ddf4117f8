#!/usr/bin/env python3
"""Rewrites two forms in a library's res/values that Debian's aapt (version 1) refuses and aapt2
accepts: <id name="x"/> becomes <item type="id" name="x"/>, a platform attribute (android:x) in a
declare-styleable loses the format it may not give again, and an attribute named twice in one
declare-styleable is kept once. Usage: build/aapt1-res.py RES_DIR"""
import glob, re, sys

for path in glob.glob(sys.argv[1] + "/values*/*.xml"):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<id name=", '<item type="id" name=', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen and line.strip().endswith("/>"):
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)

    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
