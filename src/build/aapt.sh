#!/bin/sh
# Resource pipeline: Debian's aapt compiles src/main/res with the manifest and the res/ of the
# AAR libraries, writes R for the program and for each of those libraries, packs the resource
# APK with the merged assets, and writes the config by which Robolectric loads them.
# Usage: aapt.sh <target dir> <framework-res.apk>
set -e
T="$1"; FW="$2"; B="$(pwd)"
GEN="$T/generated-sources/aapt"; ASSETS="$T/assets"
rm -rf "$ASSETS"; mkdir -p "$GEN" "$ASSETS" "$T/classes/com/android/tools"
RES=""; PKGS=""
for d in "$T"/aar-jars/*; do
  if [ -d "$d/res" ]; then
    # aapt2's <id name=".."/> shorthand in the form that this aapt reads; android:lStar (API 31)
    # is not in the framework-res that it links against
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e 's|<attr name="android:lStar"/>|<attr name="lStar"/>|' {} +
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$ASSETS/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -A "$ASSETS" -I "$FW" -F "$T/resources.ap_" \
  --extra-packages "${PKGS#:}"
cat > "$T/classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=com.quanetia.biocv.zkdigimaxapp
CONF
