#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to
# target/aars (classes.jar and libs/*.jar onto the class path), compiles src/main/res with
# the AARs' res/ as overlays by Debian's aapt into R (one set of ids for every R package the
# code imports), R2 (a copy of R for ButterKnife annotations) and the resource package that
# Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/assets" "$target/test-classes/com/android/tools"

# The app's own R packages (the modules once had their own R).
packages=(com.zaldevik.wit.iov.base com.zaldevik.wit.iov.account com.zaldevik.wit.iov.car
    com.zaldevik.wit.iov.manager com.zaldevik.wit.iov.message com.zaldevik.wit.iov.insider
    com.zaldevik.wit.iov.order com.dortatra.android.wui com.tencent.cloud.uikit
    com.tencent.cloud.iov.base com.tencent.cloud.iov.common com.dortatec.vehiclekeyboard
    com.qmuiteam.qmui)
r2_packages=(com.zaldevik.wit.iov.account com.zaldevik.wit.iov.car com.zaldevik.wit.iov.manager
    com.zaldevik.wit.iov.message com.zaldevik.wit.iov.insider com.zaldevik.wit.iov.order)

res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
# Only the AARs of this build's dependency list (target/aars may hold older versions).
wanted=$(sed -n 's/^ *[^:]*:\([^:]*\):aar:\([^:]*\):.*/\1-\2.aar/p' "$target/aars.txt")
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    grep -qx "$name.aar" <<< "$wanted" || continue
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
        done
        # android:lStar (API 31) is unknown to the API 29 framework that aapt links against:
        # drop it from the AARs' values (on API 31+ the framework itself applies lStar).
        grep -rl 'android:lStar' "$dir/res" 2>/dev/null | xargs -r sed -i '/android:lStar/d' || true
        # aapt 1 reads ids only as <item type="id">.
        grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i 's#<id name=#<item type="id" name=#' || true
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$pkg" in
        android.support.*|android.arch.*) continue ;; # the old support library: classes only
    esac
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.zaldevik.wit.iov' | paste -sd: -)
assets=$base/src/main/assets
[ -d "$assets" ] || assets=$target/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$gen" -F "$target/resources.ap_" -A "$assets" \
    --extra-packages "$extra" "${res_args[@]}"

for pkg in "${r2_packages[@]}"; do
    dir=$gen/${pkg//.//}
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.zaldevik.wit.iov
PROPS
