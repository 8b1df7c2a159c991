#!/usr/bin/env bash
# Android resources without the Android SDK: explodes the AARs that Maven copied, links every
# resource with Debian's aapt into R classes and a resource package, and tells Robolectric where both are.
# Usage: android-res.sh <build directory>
set -euo pipefail
build=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

explode() { # explode <aar folder> <classes output>
    for aar in "$build/$1"/*.aar; do
        [ -e "$aar" ] || continue
        # the test folder repeats the main AARs: their classes are already in classes/
        [ "$1" = test-aar ] && [ -e "$build/aar/$(basename "$aar")" ] && continue
        dir="$build/exploded/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            # Debian's aapt (v1) does not know the <id name=.../> shorthand
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
        fi
        if [ -f "$dir/classes.jar" ]; then
            mkdir -p "$build/$2"
            unzip -q -o "$dir/classes.jar" -d "$build/$2" -x 'META-INF/*'
        fi
    done
}
explode aar classes
explode test-aar test-classes

res=(-S "$root/src/main/res")
packages=com.gy.mbaselibrary
for aar in "$build"/aar/*.aar; do
    dir="$build/exploded/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

mkdir -p "$build/generated-sources/r" "$build/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" "${assets[@]}" --extra-packages "$packages" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
PROPS
