#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks every AAR that maven-dependency-plugin
# copied to $1 and its classes into $2/classes, then lets Debian's aapt make the R classes
# (app, libraries and the embedded SDK packages) and the resource apk that Robolectric reads.
set -euo pipefail
aars=$1
out=$2
cd "$(dirname "$0")/.."
mkdir -p "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res)
pkgs=(com.zenvitec.buzzresource com.zenvitec.weather br.com.sapereaude.maskedEditText)
for aar in "$aars"/*.aar; do
    dir="${aar%.aar}/"
    [ "$aar" -nt "$dir" ] && rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>&1 \
            | { grep -v '^caution: excluded filename not matched' || true; }
    done
    [ -d "${dir}res" ] && res+=(-S "${dir}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
