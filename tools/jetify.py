#!/usr/bin/env python3
"""Rewrites the old Android support library names in compiled classes to their androidx names, as the
Android Gradle plugin's jetifier does for libraries built before androidx (here: uCrop 2.2.0, the last
uCrop release on Maven Central). Only the class file's UTF-8 constants change; everything else refers
to them by index, so the rest of the file is copied as it is.
Usage: jetify.py <dir>   (rewrites every .class file under dir in place)"""
import os, struct, sys

MAP = [  # old prefix -> new prefix, most specific first
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = rename(data[pos + 3:pos + 3 + n].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(root, f)
            with open(p, 'rb') as fh:
                data = fh.read()
            if b'android/support/' in data:
                with open(p, 'wb') as fh:
                    fh.write(jetify(data))
