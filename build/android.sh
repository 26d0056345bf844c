#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar and
# target/aar-test, puts their classes on the class path, and has Debian's aapt make R and the
# resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
res=(-S src/main/res)
pkgs=com.android.lhcore
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
    n=$(basename "$a" .aar)
    out=$t/classes
    if [[ $a == "$t"/aar-test/* ]]; then
        [[ -f $t/aar/$n.aar ]] && continue
        out=$t/test-classes
    fi
    d=$t/aar-x/$n
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$out"
    if [[ $out == "$t/classes" ]] && [[ -n $(find "$d/res" -type f 2>/dev/null) ]]; then
        res+=(-S "$d/res")
        pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenvirex.hongfanapp
PROPS
