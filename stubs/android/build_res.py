#!/usr/bin/env python3
"""Stands in for the Android Gradle plugin's resource and data binding steps, which can't be had here.

build_res.py unpack AAR_DIR: unzips each AAR_DIR/NAME.aar into AAR_DIR/NAME/.
build_res.py BASEDIR AAR_DIR GEN_DIR TARGET_DIR
1. Copies each unpacked AAR's res/ (AAR_DIR/<name>/res) with three fixes Debian's aapt v0.2 needs.
2. Copies the app's res/, stripping each data binding layout's <layout> wrapper and tagging its
   root view "layout/NAME_0", as the data binding compiler does.
3. Runs aapt: R.java for the app, every AAR package and com.jallenia.ad / com.jallenia.tools, and
   TARGET_DIR/res.apk, which Robolectric loads through test_config.properties.
4. Writes NAMEBinding / NAMEBindingImpl for each data binding layout, and the merged mapper.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

APP_PACKAGE = "com.hnfywallpaper.pick"
BINDING_PACKAGE = "com.jallenia.wallpaper"
EXTRA_PACKAGES = ["com.jallenia.ad", "com.jallenia.tools"]
ANDROID = "{http://schemas.android.com/apk/res/android}"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
WIDGET_PACKAGES = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                   "TextureView": "android.view", "WebView": "android.webkit"}


def fix_aar_res(src, dst):
    shutil.copytree(src, dst)
    for folder, _, files in os.walk(dst):
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            fixed = text
            if os.path.basename(folder).startswith("values"):
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
                fixed = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", fixed)
            if os.path.basename(folder).startswith("layout"):
                fixed = fixed.replace('"@id/', '"@+id/')
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def camel(name):
    parts = name.split("_")
    return parts[0] + "".join(p[:1].upper() + p[1:] for p in parts[1:])


def class_name(layout):
    return "".join(p[:1].upper() + p[1:] for p in layout.split("_")) + "Binding"


def view_class(tag):
    if "." in tag:
        return tag
    return WIDGET_PACKAGES.get(tag, "android.widget") + "." + tag


def strip_layouts(src, dst):
    """Copies the app's res, returns {layout: [(field, type, id, included_layout or None)]}."""
    shutil.copytree(src, dst)
    ET.register_namespace("android", ANDROID[1:-1])
    ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    layouts = {}
    folder = os.path.join(dst, "layout")
    for name in sorted(os.listdir(folder)):
        path = os.path.join(folder, name)
        tree = ET.parse(path)
        if tree.getroot().tag != "layout":
            continue
        layout = name[:-4]
        root = [child for child in tree.getroot() if child.tag != "data"][0]
        root.set(ANDROID + "tag", "layout/%s_0" % layout)
        fields = []
        for view in root.iter():
            view_id = view.get(ANDROID + "id", "")
            if not view_id.startswith("@"):
                continue
            res_id = view_id.split("/", 1)[1]
            if view.tag == "include":
                included = view.get("layout").split("/", 1)[1]
                fields.append((camel(res_id), class_name(included), res_id, included))
            else:
                fields.append((camel(res_id), view_class(view.tag), res_id, None))
        layouts[layout] = fields
        ET.ElementTree(root).write(path, encoding="utf-8", xml_declaration=True)
    return layouts


def write_bindings(layouts, gen_dir):
    out = os.path.join(gen_dir, *BINDING_PACKAGE.split("."), "databinding")
    os.makedirs(out, exist_ok=True)
    header = ("package %s.databinding;\n\nimport android.view.LayoutInflater;\nimport android.view.View;\n"
              "import android.view.ViewGroup;\nimport androidx.databinding.DataBindingComponent;\n"
              "import androidx.databinding.ViewDataBinding;\nimport %s.R;\n\n" % (BINDING_PACKAGE, APP_PACKAGE))
    for layout, fields in layouts.items():
        cls = class_name(layout)
        params = "".join(", %s %s" % (t, f) for f, t, _, _ in fields)
        assigns = "".join("        this.%s = %s;\n" % (f, f) for f, _, _, _ in fields)
        decls = "".join("    public final %s %s;\n" % (t, f) for f, t, _, _ in fields)
        open(os.path.join(out, cls + ".java"), "w").write(
            header + "public abstract class %s extends ViewDataBinding {\n%s\n"
            "    protected %s(Object component, View root%s) {\n        super(component, root, 0);\n%s    }\n\n"
            "    public static %s inflate(LayoutInflater inflater) {\n"
            "        return inflate(inflater, null, false);\n    }\n\n"
            "    public static %s inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {\n"
            "        return ViewDataBinding.inflateInternal(inflater, R.layout.%s, root, attachToRoot, null);\n    }\n\n"
            "    public static %s bind(View view) {\n"
            "        return (%s) ViewDataBinding.bind(null, view, R.layout.%s);\n    }\n}\n"
            % (cls, decls, cls, params, assigns, cls, cls, layout, cls, cls, layout))
        args = "".join(
            ",\n            %s.bind(root.findViewById(R.id.%s))" % (t, i) if inc else
            ",\n            (%s) root.findViewById(R.id.%s)" % (t, i) for _, t, i, inc in fields)
        open(os.path.join(out, cls + "Impl.java"), "w").write(
            header + "public class %sImpl extends %s {\n"
            "    public %sImpl(DataBindingComponent component, View root) {\n        super(component, root%s);\n    }\n}\n"
            % (cls, cls, cls, args))
    mapper = os.path.join(gen_dir, "androidx", "databinding")
    os.makedirs(mapper, exist_ok=True)
    open(os.path.join(mapper, "DataBinderMapperImpl.java"), "w").write(
        "package androidx.databinding;\n\n/** The app's merged mapper, as the data binding compiler writes it. */\n"
        "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
        "    DataBinderMapperImpl() {\n        addMapper(new %s.DataBinderMapperImpl());\n    }\n}\n" % BINDING_PACKAGE)


def main(basedir, aar_dir, gen_dir, target):
    work = os.path.join(target, "android-res")
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    res_args, packages = [], []
    layouts = strip_layouts(os.path.join(basedir, "src/main/res"), os.path.join(work, "app"))
    res_args += ["-S", os.path.join(work, "app")]
    for name in sorted(os.listdir(aar_dir)):
        manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
        if os.path.exists(manifest):
            packages.append(ET.parse(manifest).getroot().get("package"))
        if os.path.isdir(os.path.join(aar_dir, name, "res")):
            fix_aar_res(os.path.join(aar_dir, name, "res"), os.path.join(work, name))
            res_args += ["-S", os.path.join(work, name)]
    manifest = os.path.join(basedir, "src/main/AndroidManifest.xml")
    assets = os.path.join(basedir, "src/main/assets")
    apk = os.path.join(target, "res.apk")
    subprocess.run(["aapt", "package", "-f", "-m", "-M", manifest] + res_args +
                   ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen_dir, "-F", apk, "-A", assets,
                    "--non-constant-id", "--extra-packages", ":".join(packages + EXTRA_PACKAGES)], check=True)
    write_bindings(layouts, gen_dir)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (manifest, apk, assets, APP_PACKAGE))


def unpack(aar_dir):
    for name in os.listdir(aar_dir):
        if name.endswith(".aar"):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
                aar.extractall(os.path.join(aar_dir, name[:-4]))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        main(*sys.argv[1:5])
