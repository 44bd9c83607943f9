#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), as ../shared/BUILD.md describes it.

Maven leaves AARs off the class path and there is no Android SDK here, so this script:
- unpacks each AAR (target/aars: the app's, target/test-aars: also the tests') and puts the classes of
  its classes.jar and libs/*.jar into target/classes (the tests' own AARs into target/test-classes);
- mends the AARs' resources for Debian's aapt, which is older than the libraries;
- merges the AARs' manifest entries into target/AndroidManifest.xml (aapt merges none);
- runs aapt once to make R for the app and every library package, and the resource package;
- writes Robolectric's test_config.properties and the hosts file the test JVMs are given.
"""
import glob
import os
import re
import shutil
import socket
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.evlaza.android'
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.startswith('META-INF/') or name.endswith('/'):
                continue
            z.extract(name, dest)


def unpack(aar, dest, classes):
    """Unpacks an AAR once; its classes go to the given class folder."""
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_classes(jar, classes)
    mend_resources(os.path.join(dest, 'res'))
    open(stamp, 'w').close()


def mend_resources(res):
    """The rewrites Debian's aapt (Android 10) needs on newer libraries' resources."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', new)
        if folder.startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def attr(element, name, ns=ANDROID):
    return element.get('{%s}%s' % (ns, name))


def strip_tools(element):
    for key in [k for k in element.attrib if k.startswith('{%s}' % TOOLS)]:
        del element.attrib[key]
    for child in list(element):
        if child.get('{%s}node' % TOOLS) == 'remove':
            element.remove(child)
        else:
            strip_tools(child)


def merge_manifest(aar_dirs):
    """Adds each library's permissions, application components and meta-data; the app's own win."""
    tree = ET.parse(os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
    root = tree.getroot()
    app = root.find('application')
    known = {(e.tag, attr(e, 'name')) for e in list(root) + list(app)}
    for folder in aar_dirs:
        path = os.path.join(folder, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        with open(path, encoding='utf-8') as f:
            text = f.read().replace('${applicationId}', PACKAGE)
        lib = ET.fromstring(text)
        strip_tools(lib)
        for element in lib:
            if element.tag in ('uses-permission', 'permission') and (element.tag, attr(element, 'name')) not in known:
                known.add((element.tag, attr(element, 'name')))
                root.insert(0, element)
        lib_app = lib.find('application')
        if lib_app is None:
            continue
        for element in lib_app:
            key = (element.tag, attr(element, 'name'))
            if key not in known:
                known.add(key)
                app.append(element)
    tree.write(os.path.join(TARGET, 'AndroidManifest.xml'), encoding='utf-8', xml_declaration=True)


def package_of(folder):
    path = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.exists(path):
        return None
    return ET.parse(path).getroot().get('package')


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    app_aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    app_names = {os.path.basename(a) for a in app_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, 'test-aars', '*.aar')))
                 if os.path.basename(a) not in app_names]
    app_dirs = []
    for aar in app_aars:
        dest = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        unpack(aar, dest, classes)
        app_dirs.append(dest)
    for aar in test_aars:
        unpack(aar, os.path.join(TARGET, 'test-aar', os.path.basename(aar)[:-4]), test_classes)

    merge_manifest(app_dirs)
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = []
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', os.path.join(TARGET, 'AndroidManifest.xml'),
               '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for folder in app_dirs:
        if os.path.isdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
        package = package_of(folder)
        if package and package != PACKAGE and package not in packages:
            packages.append(package)
    command += ['-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(packages),
                '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(TARGET, 'AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % PACKAGE)
    # Every outside name fails inside the JVMs given this file; loopback still works.
    with open(os.path.join(TARGET, 'hosts'), 'w') as f:
        f.write('127.0.0.1 localhost %s\n' % socket.gethostname())


if __name__ == '__main__':
    main()
