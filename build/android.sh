#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the AARs that Maven copied
# (their classes onto the class path, their res/ into aapt), then runs Debian's aapt to make
# the R classes of the app and of every library and part package, and the resource apk that
# Robolectric reads (named in com/android/tools/test_config.properties on the test class path),
# with the app's assets (src/main/assets).
# Usage: build/android.sh TARGET_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.ui.uid.manager
# The packages whose R the code reads besides the app's own (parts' root packages).
PARTS="com.privovio.basebusiness com.privovio.library com.privovio.data com.privovio.user com.privovio.policy
com.privovio.visitor com.privovio.network com.privovio.identification com.privovio.rolemanage
com.privovio.garmebex com.privovio.application com.privovio.login com.privovio.choosedepartment
com.ui.location com.ui.systemlog com.ui.chooseuser com.ui.access com.ui.armap com.ui.notification
com.ui.bridgeimpl com.ui.android com.raldero.watchdog app.resources"

# unzip says 11 when an archive holds nothing but what -x leaves out
unz() { unzip -qo "$@" 2>/dev/null || [ $? = 11 ]; }

mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_dirs=()
packages=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # Classes go to aar-classes (the compilers' class path: kotlinc leaves its own output folder
    # off it) and to classes (the run time's).
    for out in "$T/aar-classes" "$T/classes"; do
      # META-INF/*.kotlin_module stays: kotlinc finds top-level Kotlin functions through it
      [ -f "$dir/classes.jar" ] && unz "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
      for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && unz "$lib" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
    done
    [ -d "$dir/res" ] && python3 build/aapt1-res.py "$dir/res"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" $PARTS | sort -u | grep -vx "$APP" | paste -sd: -)
link() {
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S "$1" "${res_dirs[@]}" -A src/main/assets -I "$FW" \
    --extra-packages "$extra" -J "$T/generated-sources/r" -F "$2"
}
# First pass: what the resources define. Second: the same, with the ids of the code's id classes
# pinned (build/public-ids.py writes them into a copy of the app's res/).
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
link "$T/app-res" "$T/resources-unpinned.ap_"
python3 build/public-ids.py "$T/resources-unpinned.ap_" "$T/app-res"
link "$T/app-res" "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
