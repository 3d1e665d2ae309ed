#!/usr/bin/env python3
# usage: stable-ids.py JAVA_SRC PACKAGE > stable-ids.txt
# Writes an aapt2 --stable-ids file from the tables in the code that hold resource ids as numbers,
# so the resources that they name get exactly those ids.
import re, sys
SRC, PKG = sys.argv[1], sys.argv[2]
TABLES = [("app/resources/DrawableIds.java", "drawable"), ("app/res/DrawableIds.java", "drawable"),
          ("app/drawable/DrawableIds.java", "drawable"), ("app/drawables/DrawableRes.java", "drawable"),
          ("app/resources/StringResourceIds.java", "string"), ("resources2/ResourceIds.java", "id")]
ids = {}
for path, typ in TABLES:
    text = open(f"{SRC}/{path}").read()
    for m in re.finditer(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", text):
        name, value = m.group(1), int(m.group(2), 0)
        if ids.setdefault((typ, name), value) != value:
            sys.exit(f"{path}: {name} has two ids")
for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    print(f"{PKG}:{typ}/{name} = 0x{value:08x}")
