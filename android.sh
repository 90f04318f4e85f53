#!/usr/bin/env bash
set -e
cd target/aars
mkdir -p ../classes ../r
for aar in *.aar; do unzip -qo "$aar" -d "${aar%.aar}"; done
for jar in */classes.jar; do unzip -qo "$jar" -d ../classes; done
# AjyApplication's static getUserId() clashes with android-all's hidden one: use the public API.
javac --release 8 -cp android-4.1.1.4.jar -d ../classes ../../src/main/java/com/lorromex/aijiyuan/AjyApplication.java
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $(printf -- '-S %s ' */res) \
    -I /usr/share/android-framework-res/framework-res.apk -J ../r -F ../resources.ap_ --extra-packages \
    android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coreui:android.support.fragment
