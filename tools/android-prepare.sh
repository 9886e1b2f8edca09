#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin has
# copied the AARs into target/aars/{main,test}. It
#   1. unpacks each AAR, and its classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test AARs), where javac, kotlinc and surefire see them;
#   2. builds target/android/framework-ext.apk: the public framework resources newer than
#      Debian's API-29 framework-res (android:lStar, @android:color/system_*, ...), at their
#      real ids, taken from android.R of the android-all jar;
#   3. copies every library res/ through android_res.py fix-res (aapt2-only syntax rewritten);
#   4. runs aapt v1 once over app res + library res -> target/android/resources.ap_, the app's
#      R.java and R.txt; then writes one small R.java per library package from that R.txt;
#   5. writes com/android/tools/test_config.properties for Robolectric.
# usage: android-prepare.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR
set -euo pipefail

BASE=$1
TARGET=$2
ANDROID_ALL=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TOOLS="$BASE/tools"
OUT="$TARGET/android"
GEN="$TARGET/generated-sources/aapt"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"

if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare: needs Debian's aapt and android-framework-res:" >&2
  echo "  apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
[ -f "$ANDROID_ALL" ] || { echo "android-prepare: no android-all jar at $ANDROID_ALL" >&2; exit 1; }

mkdir -p "$OUT/aar" "$OUT/res" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

# --- 1. AARs: explode, then classes ----------------------------------------------------------
lib_res=()       # -S arguments, in the order of target/aars/main (alphabetical)
lib_pkgs=()      # "package R.txt" for libraries whose R.txt is not empty
for scope in main test; do
  dest="$TARGET/classes"; [ "$scope" = test ] && dest="$TARGET/test-classes"
  shopt -s nullglob
  for aar in "$TARGET/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$OUT/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
      done
    fi
    [ "$scope" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
      if [ ! -d "$OUT/res/$name" ] || [ "$dir" -nt "$OUT/res/$name" ]; then
        python3 "$TOOLS/android_res.py" fix-res "$dir/res" "$OUT/res/$name"
      fi
      lib_res+=(-S "$OUT/res/$name")
    fi
    if [ -s "$dir/R.txt" ]; then lib_pkgs+=("$pkg $dir/R.txt"); fi
  done
done

# --- 2. framework resources newer than API 29 --------------------------------------------------
EXT="$OUT/framework-ext"
if [ ! -f "$EXT.apk" ] || [ "$ANDROID_ALL" -nt "$EXT.apk" ]; then
  rm -rf "$EXT"
  python3 "$TOOLS/android_res.py" framework-ext "$ANDROID_ALL" "$FRAMEWORK_RES" "$EXT"
  "$AAPT" package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -I "$FRAMEWORK_RES" \
      -F "$EXT.apk" 2> >(grep -v 'entry count inconsistent' >&2)
fi

lib_dirs=(); for ((i = 1; i < ${#lib_res[@]}; i += 2)); do lib_dirs+=("${lib_res[i]}"); done
# --- 3+4. one aapt run over app + library res (skipped when neither res nor manifest changed) --
if [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && [ "$MANIFEST" -ot "$OUT/resources.ap_" ] \
    && [ -z "$(find "$APP_RES" "$BASE/src/main/assets" -newer "$OUT/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "android-prepare: resources unchanged"
else
python3 "$TOOLS/android_res.py" type-pins "$APP_RES" "$OUT/type-pins" "${lib_dirs[@]}"
pins=(); [ -d "$OUT/type-pins" ] && pins=(-S "$OUT/type-pins")
assets=(); [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f --auto-add-overlay \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" -I "$EXT.apk" \
    -S "$APP_RES" "${pins[@]}" "${lib_res[@]}" "${assets[@]}" \
    -m -J "$GEN" --output-text-symbols "$OUT" \
    -F "$OUT/resources.ap_" \
    > "$OUT/aapt.log" 2>&1 || { grep -vE 'ResourceType W|^warning: Package not found' "$OUT/aapt.log" >&2; exit 1; }
for entry in "${lib_pkgs[@]}"; do
  set -- $entry
  python3 "$TOOLS/android_res.py" lib-r "$OUT/R.txt" "$1" "$2" "$GEN"
done

fi

# --- 5. Robolectric: binary resources from the .ap_ -------------------------------------------
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-prepare: app res + ${#lib_dirs[@]} library res folders, ${#lib_pkgs[@]} library R classes -> $OUT/resources.ap_"
