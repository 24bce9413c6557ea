#!/usr/bin/env bash
# The Android steps of the Maven build (pom.xml calls it): the AARs' classes onto the class paths,
# then Debian's aapt for the libraries' R classes and the resource table, and Robolectric's config.
# Usage: bash android.sh <framework-res.apk>
set -euo pipefail
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"

unpack() { # aar, folder its classes go to
    local d=$t/aar/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    true
}

res=() packages=()
for aar in "$t"/aars/*.aar; do
    unpack "$aar" "$t/classes"
    d=$t/aar/$(basename "$aar" .aar)
    if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
        # aapt (Android 10) knows neither the <id/> shorthand nor API 31's android:lStar.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<attr name="android:lStar"\s*\/>/d' {} +
        res+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

# The same manifest without what Android 10's aapt can't read; Robolectric reads the real one.
sed -E 's/ android:dataExtractionRules="[^"]*"//' src/main/AndroidManifest.xml > "$t/aar/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$t/aar/AndroidManifest.xml" -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework" \
    -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

# src/main/java's R.java stays the app's R class: every id it names must be the one aapt gave.
generated=$t/generated-sources/aapt/com/selnovel/srpski/R.java
grep -oE '[A-Za-z_]+ = 0x7f[0-9a-f]+' src/main/java/com/selnovel/srpski/R.java | tr -d ' ' | while read -r pair; do
    grep -q "int ${pair};" "$generated" || { echo "R.java's $pair differs from aapt's ids" >&2; exit 1; }
done
rm "$generated"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.selnovel.srpski
EOF
