#!/usr/bin/env bash
# Builds the app and runs its tests (any arguments go to Maven; default: test).
# Maven puts no AAR on a class path and can't compile Android resources, so this first fetches the AARs
# (prep/pom.xml), unzips them, makes R classes and the resource table with Debian's aapt, and merges the
# AARs' classes into one jar that pom.xml puts on the class path.
set -euo pipefail
export MAVEN_OPTS=${MAVEN_OPTS:--Xmx2g}
cd "$(dirname "$0")"
# BUILD_DIR: where this build writes (default prep/target, with Maven's output in target/), so that several builds
# of one checkout can run at once; LEFT_OUT_EXTRA: a file of more paths to leave out of this build alone.
P=${BUILD_DIR:-prep/target}
mkdir -p "$P"; P=$(cd "$P" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mvn -q -B -f prep/pom.xml dependency:copy-dependencies -DoutputDirectory=target/aar
rm -rf "$P/unzipped" "$P/classes" "$P/gen" "$P/test-config"
mkdir -p "$P/unzipped" "$P/classes" "$P/gen" "$P/test-config/com/android/tools"
res_args=() packages=(com.bun.miitmdid com.qq.e)
for aar in prep/target/aar/*.aar; do
  dir="$P/unzipped/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    # Debian's aapt knows the attributes of API 29 only; lStar (API 31) is dropped from colour lists
    # (and below, R's index for android:lStar reads the library's own lStar).
    { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i 's/android:lStar="[^"]*"//g'
    # This aapt knows neither res/navigation nor the <id> tag, nor formats given again to android: attributes,
    # and takes no @id/ that is defined further down.
    rm -rf "$dir/res/navigation"
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$P/classes"
  done
done
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$P/gen" -F "$P/resources.ap_"
find "$P/gen" -name R.java -exec sed -i 's/\( *public static \(final \)\?int ColorStateListItem\)_lStar\( *= *[0-9]*;\)/&\n\1_android_lStar\3/' {} +
(cd "$P/classes" && jar cf ../aars.jar .)
# The sources in the build: every file of src/main/java and stubs/ except those that LEFT-OUT.txt names.
rm -rf "$P/src"
top=$(pwd)
cat LEFT-OUT.txt ${LEFT_OUT_EXTRA:-} | sed 's/[[:space:]].*//' | { grep -v '^$' || true; } | sort -u > "$P/left-out"
(find src/main/java stubs -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort | comm -23 - "$P/left-out") |
while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$P/src/$(dirname "$rel")" && ln -s "$top/$f" "$P/src/$rel"
done
cat > "$P/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$P/resources.ap_
android_custom_package=com.cydabex.app
PROPS
if [ -n "${BUILD_DIR:-}" ]; then set -- "${@:-test}" -Dprep="$P" -Dbuild.dir="$P/maven"; fi
mvn -B --no-transfer-progress "${@:-test}"
