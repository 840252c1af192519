#!/usr/bin/env python3
"""Android resources for the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go
   to target/classes or target/test-classes, their res/, R.txt and manifest to target/android/aar.
2. Copies the AARs' res/ with the changes Debian's aapt (v1, framework API 29) needs.
3. Links src/main/res with them into target/android/resources.ap_, every id pinned to the value
   in the committed R.java files (a generated values/public.xml). aapt wants attr as type 1; where
   the committed R has attr elsewhere, the two type ids are swapped for the link and swapped back
   inside the APK and R.txt afterwards.
4. Fails where a committed R field differs from the linked table.
5. Writes the library R classes (target/generated-sources/android-r) and Robolectric's
   com/android/tools/test_config.properties.
"""
import argparse
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'
OUT = os.path.join(TARGET, 'android')
MAX_API = 29
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def log(msg):
    print('[android_res] ' + msg)


def fail(msg):
    print('[android_res] ERROR: ' + msg)
    sys.exit(1)


def aapt(*args):
    r = subprocess.run(['aapt'] + list(args), stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        fail('aapt ' + args[0] + ' failed:\n' + r.stdout)
    return r.stdout


# ---------------------------------------------------------------- AARs

def extract_aars():
    """Returns [(name, dir)] of the main AARs, in file-name order."""
    aars = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        src = os.path.join(TARGET, 'aar', scope)
        if not os.path.isdir(src):
            continue
        for f in sorted(os.listdir(src)):
            if not f.endswith('.aar'):
                continue
            name = f[:-4]
            dest = os.path.join(OUT, 'aar', name)
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                for entry in z.namelist():
                    if entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(entry, dest)
                    elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unjar(z.read(entry), os.path.join(TARGET, classes))
            if scope == 'main':
                aars.append((name, dest))
    return aars


def unjar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for entry in j.namelist():
            if entry.endswith('/') or entry.endswith('module-info.class') \
                    or entry.startswith('META-INF/versions/') or entry == 'META-INF/MANIFEST.MF':
                continue
            path = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(j.read(entry))


# ---------------------------------------------------------------- framework names

def framework_public():
    """{type: {name: is public}} of the framework's resources."""
    names = {}
    for line in aapt('dump', 'resources', FRAMEWORK).splitlines():
        m = re.match(r'\s*spec resource 0x01[0-9a-f]{6} android:(\w+)/(\S+): flags=(\S+)', line)
        if m:
            names.setdefault(m.group(1), {})[m.group(2)] = m.group(3) == '0x40000000'
    return names


# ---------------------------------------------------------------- res/ copies for aapt v1

def res_dirs_for_api(res):
    """Resource folders of res, less those qualified for an API newer than the framework's."""
    for d in sorted(os.listdir(res)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > MAX_API:
            continue
        yield d


def fix_values(text, public, macros):
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: fix_styleable(m.group(0), public), text,
                  flags=re.S)
    # style items and attr references to framework attributes newer than the framework
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in public['attr'] else '', text, flags=re.S)
    return text


def fix_styleable(block, public):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name == 'android:lStar':
            return '<attr name="android_lStar" format="float"/>'
        if name.startswith('android:'):
            return '<attr name="%s"/>' % name if name[8:] in public['attr'] else ''
        return m.group(0)
    return re.sub(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', attr, block, flags=re.S)


def fix_refs(text, public):
    def ref(m):
        typ, name = m.group(1), m.group(2)
        if public.get(typ, {}).get(name):
            return m.group(0)
        if name in public.get(typ, ()):
            return '@*android:%s/%s' % (typ, name)
        if typ == 'color':
            return '#ff808080'
        fail('unknown framework resource @android:%s/%s' % (typ, name))
    text = re.sub(r'@android:(\w+)/([\w.]+)', ref, text)
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in public['attr'] else '', text)


def copy_res(src, dest, public, macros, library):
    for d in res_dirs_for_api(src):
        for f in sorted(os.listdir(os.path.join(src, d))):
            s = os.path.join(src, d, f)
            t = os.path.join(dest, d, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            for _ in range(5):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if d.startswith('values'):
                text = fix_values(text, public, macros)
            elif library:
                text = re.sub(r'"@id/', '"@+id/', text)
            text = fix_refs(text, public)
            with open(t, 'w', encoding='utf-8') as fh:
                fh.write(text)


def collect_macros(aars):
    macros = {}
    for _, d in aars:
        res = os.path.join(d, 'res')
        if not os.path.isdir(res):
            continue
        for sub in os.listdir(res):
            if not sub.startswith('values'):
                continue
            for f in os.listdir(os.path.join(res, sub)):
                with open(os.path.join(res, sub, f), encoding='utf-8') as fh:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', fh.read(), flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


# ---------------------------------------------------------------- committed R files

def read_r_java(root):
    """[(package, {(type, field): id}, {styleable: [ids]})] of every R.java under root."""
    found = []
    for dirpath, _, files in os.walk(root):
        if 'R.java' not in files:
            continue
        with open(os.path.join(dirpath, 'R.java'), encoding='utf-8') as fh:
            src = re.sub(r'/\*.*?\*/|//[^\n]*', '', fh.read(), flags=re.S)
        package = re.search(r'package\s+([\w.]+);', src).group(1)
        ids, arrays = {}, {}
        for cls, body in re.findall(r'static final class (\w+)\s*\{(.*?)\n    \}', src, flags=re.S):
            for name, value in re.findall(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', body):
                arrays[name] = [int(v, 0) for v in value.replace(',', ' ').split()]
            for name, value in re.findall(r'\bint\s+(\w+)\s*(?:=\s*(0x[0-9a-fA-F]+|\d+))?\s*;', body):
                if '$' not in name:
                    ids[(cls, name)] = int(value, 0) if value else 0
        found.append((package, ids, arrays))
    return found


# ---------------------------------------------------------------- type swap inside the APK

def swapper(attr_type):
    def swap(v):
        if attr_type == 1 or (v >> 24) != 0x7f:
            return v
        t = (v >> 16) & 0xff
        if t == attr_type:
            return (v & 0xff00ffff) | 0x10000
        if t == 1:
            return (v & 0xff00ffff) | (attr_type << 16)
        return v
    return swap


def swap_value(b, off, swap):
    if b[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', b, off + 4, swap(struct.unpack_from('<I', b, off + 4)[0]))


def swap_arsc(data, attr_type, swap):
    b = bytearray(data)
    pos = struct.unpack_from('<H', b, 2)[0]
    while pos < len(b):
        ctype, hsz, size = struct.unpack_from('<HHI', b, pos)
        if ctype == 0x0200:
            swap_package(b, pos, hsz, size, attr_type, swap)
        pos += size
    return bytes(b)


def swap_package(b, start, hsz, size, attr_type, swap):
    pool = start + struct.unpack_from('<I', b, start + 268)[0]
    offsets = pool + struct.unpack_from('<H', b, pool + 2)[0]
    a, c = offsets, offsets + 4 * (attr_type - 1)
    b[a:a + 4], b[c:c + 4] = b[c:c + 4], b[a:a + 4]
    pos = start + hsz
    while pos < start + size:
        ctype, chsz, csize = struct.unpack_from('<HHI', b, pos)
        if ctype in (0x0201, 0x0202):
            b[pos + 8] = (swap(0x7f000000 | b[pos + 8] << 16) >> 16) & 0xff
        if ctype == 0x0201:
            count, entries = struct.unpack_from('<II', b, pos + 12)
            for i in range(count):
                off = struct.unpack_from('<I', b, pos + chsz + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = pos + entries + off
                esize, eflags = struct.unpack_from('<HH', b, e)
                if eflags & 1:
                    parent, n = struct.unpack_from('<II', b, e + 8)
                    struct.pack_into('<I', b, e + 8, swap(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', b, m, swap(struct.unpack_from('<I', b, m)[0]))
                        swap_value(b, m + 4, swap)
                        m += 12
                else:
                    swap_value(b, e + esize, swap)
        pos += csize


def swap_xml(data, swap):
    b = bytearray(data)
    pos = struct.unpack_from('<H', b, 2)[0]
    while pos < len(b):
        ctype, hsz, size = struct.unpack_from('<HHI', b, pos)
        if ctype == 0x0180:
            for i in range(pos + hsz, pos + size, 4):
                struct.pack_into('<I', b, i, swap(struct.unpack_from('<I', b, i)[0]))
        elif ctype == 0x0102:
            ext = pos + hsz
            start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(count):
                swap_value(b, ext + start + i * asize + 12, swap)
        elif ctype == 0x0104:
            swap_value(b, pos + hsz + 4, swap)
        pos += size
    return bytes(b)


def swap_apk(apk, attr_type, swap):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data, attr_type, swap)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = swap_xml(data, swap)
            zout.writestr(info, data)
    os.replace(tmp, apk)


# ---------------------------------------------------------------- main

def read_r_txt(path):
    ids, arrays = {}, {}
    with open(path) as fh:
        for line in fh:
            m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line)
            if m:
                arrays[m.group(1)] = [int(v, 0) for v in m.group(2).replace(',', ' ').split()]
                continue
            m = re.match(r'int (\w+) (\w+) (\S+)', line)
            if m:
                ids[(m.group(1), m.group(2))] = int(m.group(3), 0)
    return ids, arrays


def link(manifest, res_dirs, apk, r_dir=None):
    args = ['package', '-f', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK]
    for d in res_dirs:
        args += ['-S', d]
    if os.path.isdir('src/main/assets'):
        args += ['-A', 'src/main/assets']
    args += ['-F', apk]
    if r_dir:
        os.makedirs(r_dir, exist_ok=True)
        args += ['-J', r_dir, '--output-text-symbols', OUT]
    return aapt(*args)


def table_names(apk):
    """{(type, R field name): resource name} of the linked APK's package resources."""
    names = {}
    for m in re.finditer(r'spec resource 0x7f[0-9a-f]{6} [\w.]+:(\w+)/(\S+):', aapt('dump', 'resources', apk)):
        names[(m.group(1), re.sub(r'[.:-]', '_', m.group(2)))] = m.group(2)
    return names


def write_library_r(aars, linked, own_packages):
    out = os.path.join(TARGET, 'generated-sources', 'android-r')
    shutil.rmtree(out, ignore_errors=True)
    for name, d in aars:
        r_txt = os.path.join(d, 'R.txt')
        if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            package = re.search(r'package="([\w.]+)"', fh.read()).group(1)
        if package in own_packages:
            continue
        classes = {}
        ids, arrays = linked
        with open(r_txt) as fh:
            for line in fh:
                parts = line.split()
                if len(parts) < 3:
                    continue
                if parts[0] == 'int[]':
                    if parts[2] in arrays:
                        value = ', '.join('0x%08x' % v for v in arrays[parts[2]])
                        classes.setdefault('styleable', []).append('public static int[] %s = { %s };' % (parts[2], value))
                elif (parts[1], parts[2]) in ids:
                    classes.setdefault(parts[1], []).append('public static int %s = 0x%08x;' % (parts[2], ids[(parts[1], parts[2])]))
        path = os.path.join(out, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as fh:
            fh.write('package %s;\n\npublic final class R {\n' % package)
            for cls, fields in sorted(classes.items()):
                fh.write('    public static final class %s {\n' % cls)
                fh.writelines('        %s\n' % f for f in fields)
                fh.write('    }\n')
            fh.write('}\n')


def main():
    p = argparse.ArgumentParser()
    p.add_argument('--r-java', required=True, help='source root whose R.java files give the ids')
    args = p.parse_args()
    if not shutil.which('aapt') or not os.path.isfile(FRAMEWORK):
        fail('needs Debian\'s aapt and android-framework-res (./build.sh installs them)')

    aars = extract_aars()
    public = framework_public()
    macros = collect_macros(aars)
    for d in ('app-res', 'aar-res'):
        shutil.rmtree(os.path.join(OUT, d), ignore_errors=True)
    res_dirs = [os.path.join(OUT, 'app-res')]
    copy_res('src/main/res', res_dirs[0], public, macros, False)
    for name, d in aars:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(OUT, 'aar-res', name))
            copy_res(os.path.join(d, 'res'), res_dirs[-1], public, macros, True)
    manifest = os.path.join(OUT, 'AndroidManifest.xml')
    with open('src/main/AndroidManifest.xml', encoding='utf-8') as fh:
        text = fix_refs(fh.read(), public)
    with open(manifest, 'w', encoding='utf-8') as fh:
        fh.write(text)

    # pass 1: which names exist
    link(manifest, res_dirs, os.path.join(OUT, 'pass1.ap_'))
    names = table_names(os.path.join(OUT, 'pass1.ap_'))

    committed = read_r_java(args.r_java)
    attr_types = {v >> 16 & 0xff for _, ids, _ in committed for (t, _), v in ids.items() if t == 'attr' and v}
    attr_type = attr_types.pop() if len(attr_types) == 1 else 1
    swap = swapper(attr_type)
    pinned, lines, missing = {}, [], []
    for package, ids, _ in committed:
        for (typ, field), value in sorted(ids.items()):
            if typ == 'styleable':
                continue
            if (typ, field) not in names:
                missing.append('%s.R.%s.%s' % (package, typ, field))
                continue
            key = (typ, names[(typ, field)])
            if pinned.setdefault(key, value) != value:
                fail('%s/%s has two ids in the committed R files' % key)
    for (typ, name), value in sorted(pinned.items()):
        if typ == 'id':
            lines.append('  <item type="id" name="%s"/>' % name)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, swap(value)))
    log('%d ids pinned; %d committed R fields name no resource here' % (len(pinned), len(missing)))
    with open(os.path.join(res_dirs[0], 'values', 'public.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))

    apk = os.path.join(OUT, 'resources.ap_')
    link(manifest, res_dirs, apk, os.path.join(OUT, 'aapt-r'))
    r_txt = os.path.join(OUT, 'R.txt')
    if attr_type != 1:
        swap_apk(apk, attr_type, swap)
        with open(r_txt) as fh:
            text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % swap(int(m.group(0), 16)), fh.read())
        with open(r_txt, 'w') as fh:
            fh.write(text)
    linked = read_r_txt(r_txt)

    # styleables of the libraries come from their own versions: only the app's are compared
    library = set()
    for _, d in aars:
        if os.path.isfile(os.path.join(d, 'R.txt')):
            with open(os.path.join(d, 'R.txt')) as fh:
                library.update(re.findall(r'^int(?:\[\])? styleable (\w+)', fh.read(), flags=re.M))
    diffs = []
    for package, ids, arrays in committed:
        for (typ, field), value in ids.items():
            if typ == 'styleable' and field in library:
                continue
            if (typ, field) in linked[0] and linked[0][(typ, field)] != value:
                diffs.append('%s.R.%s.%s: 0x%08x, table 0x%08x' % (package, typ, field, value, linked[0][(typ, field)]))
        for field, value in arrays.items():
            if field in linked[1] and field not in library and linked[1][field] != value:
                diffs.append('%s.R.styleable.%s (array)' % (package, field))
    if diffs:
        fail('the committed R differs from the linked table:\n  ' + '\n  '.join(diffs))

    write_library_r(aars, linked, {p for p, _, _ in committed})
    props = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.taldetor.anjiaFood\n'
                 % (os.path.abspath(manifest), os.path.abspath(apk)))
    log('linked %s' % apk)


if __name__ == '__main__':
    main()
