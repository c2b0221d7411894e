#!/usr/bin/env python3
"""Build step: rewrites the unpacked library resources (target/aar/*/res) into the form that
Debian's aapt 1 reads. aapt 1 predates <macro>, <id name=".."/>, android:lStar (API 31), ids used
before their definition and fraction <dimen>s, and it rejects a format on the framework's own attributes."""
import pathlib, re, sys

roots = [pathlib.Path(p) for p in sys.argv[1:]]
files = [f for r in roots for f in r.rglob('*.xml')]
macros = {}
macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
for f in files:
    if f.parent.name.startswith('values'):
        macros.update(macro_re.findall(f.read_text(encoding='utf-8')))
for f in files:
    text = original = f.read_text(encoding='utf-8')
    if f.parent.name.startswith('values'):
        text = macro_re.sub('', text)
        text = text.replace('<id name=', '<item type="id" name=')
        text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        text = text.replace('android:lStar', 'android_lStar')
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    else:
        text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
        text = text.replace('"@id/', '"@+id/')  # aapt 1 reads an id only after its definition
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)].strip(), text)
    if text != original:
        f.write_text(text, encoding='utf-8')
