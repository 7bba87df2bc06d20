#!/usr/bin/env bash
# Run by Maven after the AARs are copied to target/aar: unpacks their classes into target/classes, puts
# R.java (made by aapt with the resources APK) and stubs/java into target/gen, and writes the
# test_config.properties that shows Robolectric the manifest and that APK.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    python3 -m zipfile -e "$aar" "$d"
    python3 -m zipfile -e "$d/classes.jar" "$t/classes"
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$t/gen" "$t/classes/com/android/tools"
cp -r stubs/java/. "$t/gen"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.example.suoang.community
END
