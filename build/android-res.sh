#!/bin/bash
# Android resource/AAR step for a Maven-only build (run by maven-antrun-plugin in generate-sources).
#  1. classes.jar (+ libs/*.jar) of every unpacked AAR  -> target/classes  (so kotlinc, javac and surefire see them)
#  2. aapt (v1, Debian) compiles app res + all AAR res + assets (with pdf.js as pdfjs/) -> target/resources.ap_ + R.java for the app and every library package
#  3. writes com/android/tools/test_config.properties so Robolectric loads that resource APK
set -euo pipefail
BASE=$1; T=$2; APP_PKG=$3; ANDROID_ALL_JAR=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$T/aar; CLS=$T/classes; GEN=$T/generated-sources/r; PATCHED=$T/aar-res
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$CLS" "$GEN" "$AAR"
# unzip each copied AAR once (target/aar-files/<group>.<artifact>-<version>.aar -> target/aar/<same name>/)
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$AAR/$n" ] && [ "$AAR/$n" -nt "$f" ] || { rm -rf "$AAR/$n"; unzip -qo -DD "$f" -d "$AAR/$n"; }
done
stamp=$T/aar/.classes-unzipped
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR" -name classes.jar -newer "$stamp" | head -1)" ]; then
  for d in "$AAR"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$CLS"; fi
    done
  done
  rm -f "$CLS"/META-INF/MANIFEST.MF
  touch "$stamp"
fi
RES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# pdf.js's generic viewer (Debian's libjs-pdf: its build/ and web/ folders) -> the APK's assets as pdfjs/, generated here
PDFJS=/usr/share/javascript/pdf; GENA=$T/generated-assets
[ -f "$PDFJS/web/viewer.html" ] || { echo "pdf.js missing: apt-get install -y libjs-pdf" >&2; exit 1; }
rm -rf "$GENA"; (cd "$PDFJS" && find -L build web -type f) | while read -r f; do install -D -m 644 "$PDFJS/$f" "$GENA/pdfjs/$f"; done
ASSETS+=(-A "$GENA")
PKGS=()
rm -rf "$PATCHED"; mkdir -p "$PATCHED"
for d in "$AAR"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$PATCHED/$n"
    RES+=(-S "$PATCHED/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# make aapt2-era library resources digestible for aapt v1 (macros, <id/>, attrs newer than API 29 ...)
for r in "$PATCHED"/*/; do perl "$BASE/build/fix-aar-res.pl" "$r" ""; done
# framework attrs newer than API 29 (e.g. android:lStar, used by androidx.core): build a tiny extra "android" package
# with the real SDK-35 ids (from android-all's android.R$attr) and give it to aapt as a second -I
EXT=$T/fw-ext; rm -rf "$EXT"; mkdir -p "$EXT/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
{ echo '<resources>'
  javap -cp "$ANDROID_ALL_JAR" -constants 'android.R$attr' > "$EXT/R_attr.txt"
  grep -v '^#' "$BASE/build/framework-attrs-ext.txt" | while read -r name fmt; do
    [ -n "$name" ] || continue
    id=$(grep -E " $name = [0-9]+;" "$EXT/R_attr.txt" | grep -oE '[0-9]+;' | tr -d ';')
    printf '  <attr name="%s" format="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$fmt" "$name" "$id"
  done
  echo '</resources>'; } > "$EXT/res/values/attrs.xml"
aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/fw-ext.apk"
PKGS+=($(grep -v '^#' "$BASE/build/r-packages.txt"))
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd:)
{ aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" ${ASSETS[@]+"${ASSETS[@]}"} -I "$FW" -I "$EXT/fw-ext.apk" \
  -J "$GEN" -F "$T/resources.ap_" --extra-packages "$EXTRA" 2>&1 1>&3 | { grep -v "ResourceType W" || true; } >&2; } 3>&1
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#RES[@]} / 2 )) res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) library R packages"
