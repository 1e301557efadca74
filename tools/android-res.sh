#!/usr/bin/env bash
# Called by pom.xml (exec-maven-plugin, phase generate-sources). Does, with Debian's
# aapt, what the Android Gradle plugin does before unit tests:
#  1. unpacks the AAR dependencies Maven resolved (ordered lists written by
#     dependency:build-classpath) and puts each classes.jar and libs/*.jar on the
#     class path: compile/runtime scope -> target/classes, test-only -> target/test-classes;
#  2. runs aapt once over the app's res/ plus every AAR's res/: R.java (same ids) for
#     the manifest package, the extra app packages and every library package, and the
#     binary resources target/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh BASEDIR BUILD_DIR EXTRA_PACKAGES   (colon-separated, may be "")
set -euo pipefail

BASEDIR=$1
BUILD=$2
EXTRA_PKGS=${3:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
AAR=$BUILD/aar
GEN=$BUILD/generated-sources/r

# --- tools: Debian's aapt and framework-res.apk, installed once if missing (as root) ---
have_tools() {
  command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 && [ -f "$FRAMEWORK_RES" ]
}
if ! have_tools; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing aapt android-framework-res unzip (apt-get)"
    apt-get update -qq >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  fi
  have_tools || { echo "[android-res] need aapt, unzip, $FRAMEWORK_RES: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
fi

rm -rf "$AAR" "$GEN"
mkdir -p "$AAR/main" "$AAR/test" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

# AAR files in Maven's class path order (the files end without a newline: add one,
# or `read` drops the last entry). Test-only = all minus compile/runtime.
{ tr ':' '\n' < "$BUILD/aar-main.path"; echo; } | sed '/^$/d' > "$AAR/main.list"
{ tr ':' '\n' < "$BUILD/aar-all.path"; echo; } | sed '/^$/d' \
  | { grep -vxF -f "$AAR/main.list" || true; } > "$AAR/test.list"

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
not_empty() { [ -d "$1" ] && [ -n "$(ls -A "$1")" ]; }

res_args=(-S "$BASEDIR/src/main/res")   # the first -S wins: app, then libraries in class path order
asset_args=()
not_empty "$BASEDIR/src/main/assets" && asset_args=(-A "$BASEDIR/src/main/assets")
lib_pkgs=()

unpack() {   # $1 list file, $2 unpack dir, $3 class output dir, $4 = res: also collect res/assets/packages
  local i=0 f d j
  while read -r f; do
    i=$((i + 1))
    d=$2/$(printf %03d $i)-$(basename "$f" .aar)   # numbered: android.arch.core:runtime and
    unzip -q -o "$f" -d "$d"                        # android.arch.lifecycle:runtime share a file name
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # exit 11 = nothing left to extract (an empty classes.jar, e.g. support-v4's)
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$3" -x META-INF/MANIFEST.MF 2>/dev/null || [ $? = 11 ]; }
    done
    [ "$4" = res ] || continue
    not_empty "$d/res" && res_args+=(-S "$d/res")
    not_empty "$d/assets" && asset_args+=(-A "$d/assets")
    # an R class for each library whose code may use one (own resources or a non-empty R.txt)
    if not_empty "$d/res" || [ -s "$d/R.txt" ]; then
      lib_pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
    fi
  done < "$1"
}
unpack "$AAR/main.list" "$AAR/main" "$BUILD/classes" res
unpack "$AAR/test.list" "$AAR/test" "$BUILD/test-classes" nores

app_pkg=$(pkg_of "$MANIFEST")
extra=$( { printf '%s\n' "${lib_pkgs[@]}"; tr ':' '\n' <<< "$EXTRA_PKGS"; } \
          | sed '/^$/d' | { grep -vxF "$app_pkg" || true; } | sort -u | paste -sd: - )

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$BUILD/resources.ap_"

# Robolectric 4.18 reads android_merged_manifest, android_resource_apk and
# android_custom_package; the other two keys are documented but no longer read.
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$BASEDIR/src/main/res
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$app_pkg
EOF
echo "[android-res] $(wc -l < "$AAR/main.list") AARs (+$(wc -l < "$AAR/test.list") test-only);" \
     "R.java for $app_pkg and $(tr ':' '\n' <<< "$extra" | wc -l) more packages; $(( ${#res_args[@]} / 2 )) res dirs"
