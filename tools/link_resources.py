#!/usr/bin/env python3
"""Links the app's resources with those of its AAR libraries through Debian's aapt (v1).

Called by the Maven build (generate-sources) with the build and project directories. It expects the AAR files
under <target>/aar/main and <target>/aar/test (maven-dependency-plugin), unpacks each, and:
- puts each main AAR's classes.jar (and libs/*.jar) into <target>/classes, each test AAR's into
  <target>/test-classes, so that they are on the compile and test class paths;
- copies each AAR's res/ with the few changes that aapt v1 needs to read it;
- runs aapt: R.java for the app and every library package under <target>/generated-sources/r,
  the linked resources in <target>/resources.ap_;
- writes Robolectric's com/android/tools/test_config.properties into <target>/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
gen = os.path.join(target, "generated-sources/r")
res_copies = os.path.join(target, "aar-res")
apk = os.path.join(target, "resources.ap_")


def unzip_jars(aar, dest):
    for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") and not name.startswith("META-INF/"):
                        z.extract(name, dest)


def package_of(aar):
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def fix_values(text):
    # <id name="x"/> is not read by aapt v1: write it as an id item.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # <macro> is newer than aapt v1: its uses get the value, the tags go.
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    # android: attrs re-declared in a styleable may not give a format again.
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    # android:lStar is newer than Debian's framework (API 29): the styleable keeps core's own
    # lStar attr, which R also hands out under the android: name (see alias_lstar).
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    # Fraction dimens are refused.
    text = re.sub(r'\s*<dimen name="([^"]+)">[0-9.]+%</dimen>', "", text)
    return text


def copy_res(src, dest):
    macros, fractions = {}, {}
    for path in glob.glob(os.path.join(src, "values*/*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', text))
    declared, used = set(), set()
    for root, _, files in os.walk(src):
        if re.search(r"-v(3[0-9])$", root):
            continue  # for Android 11 and later only: Debian's framework (API 29) lacks their names
        for name in files:
            path = os.path.join(root, name)
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if os.path.basename(root).startswith("values"):
                text = fix_values(text)
                declared.update(re.findall(r'type="id" name="([^"]+)"', text))
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            for key, value in fractions.items():
                text = text.replace("@dimen/" + key, value)
            used.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values/link_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in missing)
                    + "</resources>\n")


def alias_lstar():
    for path in glob.glob(os.path.join(gen, "**/R.java"), recursive=True):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                      r'\1\n\2public static \3int ColorStateListItem_android_lStar = \4;', text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def unpack(kind):
    dirs = []
    for path in sorted(glob.glob(os.path.join(target, "aar", kind, "*.aar"))):
        dest = path[:-4]
        if not os.path.isdir(dest) or os.path.getmtime(dest) < os.path.getmtime(path):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                z.extractall(dest)
        dirs.append(dest)
    return dirs


def main():
    shutil.rmtree(res_copies, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages, res_dirs = [], []
    for aar in unpack("main"):
        unzip_jars(aar, os.path.join(target, "classes"))
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(res_copies, os.path.basename(aar))
            copy_res(res, dest)
            res_dirs.append(dest)
        packages.append(package_of(aar))
    for aar in unpack("test"):
        unzip_jars(aar, os.path.join(target, "test-classes"))
    packages = sorted(set(packages) - {"com.dalrovex.walletmanager"})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    alias_lstar()
    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n"
                "android_custom_package=com.dalrovex.walletmanager\n" % (apk, manifest))


main()
