#!/usr/bin/env bash
# Android resource/AAR step for a plain Maven build (called by maven-antrun-plugin).
#   android-prep.sh main : unpack runtime AARs, put their classes.jar (+libs/*.jar) into
#                          target/classes, run aapt (R.java + resources.ap_), write
#                          Robolectric's com/android/tools/test_config.properties
#   android-prep.sh test : put test-scope AARs' classes into target/test-classes
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
# R classes wanted for the app's own packages besides the manifest package:
APP_EXTRA_PACKAGES="com.lanvaro.common com.lanvaro.k30 com.lanvaro.p20 com.lanvaro.p20pro com.lanvaro.p30 com.lanvaro.p50 com.lanvaro.v9"

unpack() {  # $1 = dir of copied .aar files, $2 = where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/x/$(basename "$f" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt (v1) rejects two aapt2-isms found in AAR values: <id name=".."/> and a format on an android: attr
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$v"
    done
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$2"
    done
  done
  rm -f "$2/module-info.class"
}

if [ "${1:-main}" = test ]; then unpack $T/aar/test $T/test-classes; exit 0; fi

command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p $T/classes
unpack $T/aar/main $T/classes

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
res=(-S src/main/res)   # first -S wins; AAR dirs follow in file-name order
pkgs=($APP_EXTRA_PACKAGES)
rtxt=()
for f in $T/aar/main/*.aar; do
  d=$T/aar/x/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue
  rtxt+=("$d/R.txt")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt (v1) can't resolve forward @id/ references inside AAR layouts: declare every id in R.txt
mkdir -p $T/aar/ids/res/values
{ echo '<resources>'; cat "${rtxt[@]}" | awk '$2=="id"{print "  <item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } > $T/aar/ids/res/values/ids.xml
res+=(-S $T/aar/ids/res)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd:)

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M $MANIFEST "${res[@]}" "${assets[@]}" -I $FW \
  -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app_pkg
PROPS
