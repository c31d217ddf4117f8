#!/usr/bin/env python3
"""Flattens the dependency graph of the AARs the app uses into one explicit list.

Maven resolves an AAR's own dependencies as jars when their POMs leave out <type>aar</type>,
so the pom lists every artifact itself, with the transitive ones excluded. This script reads
the POMs from the local repository (fetching missing ones with mvn dependency:get), picks the
highest version of each artifact and prints the <dependency> elements for pom.xml.
Usage: build/flatten.py g:a:v[:aar] ...
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    def one(c):
        g, a, v = c
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                            "-Dtransitive=false"], capture_output=True)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(one, coords))


def text(el, tag):
    t = el.find(NS + tag)
    return t.text.strip() if t is not None and t.text else None


def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None, []
    root = ET.parse(p).getroot()
    props = {"project.version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        for e in pr:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = text(root, "packaging") or "jar"
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        ver = sub(text(d, "version") or "")
        ver = ver.strip("[]").split(",")[0]
        deps.append((sub(text(d, "groupId")), sub(text(d, "artifactId")), ver))
    return packaging, deps


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.-]", v)]


def main(args):
    best, packaging, todo = {}, {}, [tuple(x.split(":")[:3]) for x in args]
    forced = {(g, a): v for g, a, v in todo}
    while todo:
        fetch([c for c in todo if c[2]])
        nxt = []
        for g, a, v in todo:
            if not v:
                continue
            if (g, a) in forced:
                v = forced[(g, a)]
            if (g, a) in best and vkey(best[(g, a)]) >= vkey(v):
                continue
            best[(g, a)] = v
            pk, deps = read(g, a, v)
            packaging[(g, a)] = pk or "missing"
            nxt += deps
        todo = nxt
    for (g, a), v in sorted(best.items()):
        pk = packaging[(g, a)]
        print(f"{g}:{a}:{v}:{pk}")


main(sys.argv[1:])
