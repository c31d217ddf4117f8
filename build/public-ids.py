#!/usr/bin/env python3
"""Pins the numeric resource ids that the code holds in its id classes (ViewIds, StringResources,
StyleIds, ...), so that R and those classes agree: reads every `int name = 0x7f...` constant
under src/main/java, works out which resource type each type byte stands for from the names
that the resources define (read off a first aapt pass), and writes a values/public.xml that
pins each defined resource to its id. Ids that two names claim go to the name most classes give.
Usage: build/public-ids.py FIRST_PASS_APK OUT_RES_DIR"""
import collections, os, re, subprocess, sys

apk, out = sys.argv[1], sys.argv[2]
defined = collections.defaultdict(dict)  # type -> {name_with_underscores: real name}
dump = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
for m in re.finditer(r"spec resource 0x7f\w+ [\w.]+:(\w+)/(\S+):", dump):
    defined[m.group(1)][m.group(2).replace(".", "_")] = m.group(2)

const = re.compile(r"(?:\bint\s+|^\s*)(\w+)\s*=\s*(0[xX]7[fF][0-9a-fA-F]{6}|21\d{8})\s*;", re.M)
claims = collections.Counter()
for root, _, files in os.walk("src/main/java"):
    for f in files:
        if f.endswith((".java", ".kt")):
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            for name, value in const.findall(text):
                v = int(value, 0)
                if v >> 24 == 0x7F:
                    claims[(name, v)] += 1

votes = collections.defaultdict(collections.Counter)  # type byte -> type name votes
for (name, v), n in claims.items():
    for t, names in defined.items():
        if name in names:
            votes[(v >> 16) & 0xFF][t] += n
type_of = {}  # a type byte goes to the type that most of its names are defined in
pairs = sorted(((n, b, t) for b, c in votes.items() for t, n in c.items()), reverse=True)
for n, b, t in pairs:
    if b not in type_of and t not in type_of.values() and 2 * n >= sum(votes[b].values()):
        type_of[b] = t

by_id, by_name = {}, {}
for (name, v), n in claims.most_common():
    t = type_of.get((v >> 16) & 0xFF)
    if t is None or name not in defined[t] or v in by_id or (t, name) in by_name:
        continue
    by_id[v] = (t, name)
    by_name[(t, name)] = v

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for v, (t, name) in sorted(by_id.items()):
        if t == "id":  # ids that layouts make with @+id count as defined only once declared
            f.write(f'    <item type="id" name="{name}" />\n')
        f.write(f'    <public type="{t}" name="{defined[t][name]}" id="0x{v:08x}" />\n')
    f.write("</resources>\n")
print(f"public-ids: {len(by_id)} ids pinned; types {sorted((f'{b:02x}', t) for b, t in type_of.items())}")
