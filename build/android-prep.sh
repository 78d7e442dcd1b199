#!/usr/bin/env bash
# Unpacks the AAR libraries and compiles the Android resources with Debian's aapt into R and a
# resource apk.
# Usage: android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aar-files; unpacked=$target/aar; classes=$target/classes
mkdir -p "$unpacked" "$classes"

# 1. AARs: classes onto the class path, res patched for aapt v1.
for f in "$aars"/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar); dir=$unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$f" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\)$' | while read -r d; do
        v=$(echo "$d" | sed 's/.*-v\([0-9]*\)$/\1/'); [ "$v" -gt 29 ] && rm -rf "$d"; done
      find "$dir/res" -name '*.xml' -path '*/values*' | while read -r x; do
        sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
               -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
               -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
               -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' "$x"
        awk '/<declare-styleable/{delete seen} /<attr [^>]*\/>/{ if ($0 in seen) next; seen[$0]=1 } {print}' "$x" > "$x.tmp" && mv "$x.tmp" "$x"
      done
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$classes"; done
  fi
done
rm -rf "$aars"

# 2. Resources: app first, then stubs, then each library; R for the app, library R classes inherit its ids.
resdirs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && resdirs+=(-S "$base/stubs/res")
pkgs=()
for dir in "$unpacked"/*/; do
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && pkgs+=("$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')")
done
ids=$target/aapt-ids/values; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$base/stubs/res" "$unpacked"/*/res 2>/dev/null || true; } | sed 's|@+id/||' | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'; } > "$ids/ids.xml"
gen=$target/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -S "$target/aapt-ids" \
  "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_"
appR=$gen/com/app/wlanpass/R.java
sed -i 's/public static final class /public static class /' "$appR"
inner=$(grep -o 'public static class [a-z]*' "$appR" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.app.wlanpass ] && continue
  d=$gen/$(echo "$p" | tr . /); mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends com.app.wlanpass.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done
