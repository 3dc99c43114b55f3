#!/usr/bin/env bash
# Android side of the Maven build, run by maven-antrun-plugin in generate-sources.
#   1. explodes the AARs that maven-dependency-plugin copied to target/aars/{main,test}
#   2. puts their classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#      so kotlinc, javac and surefire all see them with no extra class-path configuration
#   3. runs aapt (Debian's aapt 10) over src/main/res + every AAR's res/ (first made aapt1-compatible by
#      res-compat.py), against Debian's framework-res.apk: R.java for the app package, R.txt and a
#      resource APK; lib-r.py then writes R.java for every library package from that R.txt
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-res.sh <basedir> <build-directory> <app-package>
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }

AARS=$TARGET/aars
EXPLODED=$AARS/exploded
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
mkdir -p "$EXPLODED" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# --- 1 + 2: explode AARs, copy their classes -------------------------------------------------
for scope in main test; do
  dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
  for aar in "$AARS/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$EXPLODED/$scope/$name
    stamp=$dir/.exploded
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ] || [ ! -d "$dest/META-INF" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
      done
      # libraries compiled against the old support library get the AndroidX names
      case "$name" in refresh-layout-*) python3 "$BASE/tools/jetify.py" "$dest/com/scwang" ;; esac
      touch "$stamp"
    fi
  done
done

# --- 3: aapt ---------------------------------------------------------------------------------
# res-compat.py copies every res/ folder (the app's first) to target/android/res-compat/<name>/res,
# rewritten for aapt1; the app's folder is the first -S, so it overrides the libraries'.
COMPAT=$OUT/res-compat
PAIRS=("app=$BASE/src/main/res")
RES_ARGS=(-S "$COMPAT/app/res")
PKGS=()
for dir in "$EXPLODED"/main/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    PAIRS+=("$name=$dir/res")
    RES_ARGS+=(-S "$COMPAT/$name/res")
  fi
  # a library needs its own R class when its R.txt is not empty
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
# the app's own library modules, whose code reads its R class in its own package
PKGS+=(com.ralrotia.core_lib com.ralrotia.report com.ralrotia.mediaPicker com.ralrotia.croper com.ralrotia.qrcode)
PKGS+=(com.ralrotia.route com.ralrotia.push)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
python3 "$BASE/tools/res-compat.py" "$FRAMEWORK" "$COMPAT" "${PAIRS[@]}"

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# R classes of the library packages (what aapt --extra-packages would write, without javadoc)
python3 "$BASE/tools/lib-r.py" "$OUT/R.txt" "$GEN" ${EXTRA//:/ }

# --- 4: Robolectric build-system properties ----------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
