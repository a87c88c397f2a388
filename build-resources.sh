#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the support library's classes on the class path, compiles
# the resources with aapt into R sources and target/app.ap_, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r target/aar-res
res=() packages=()
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "target/aar-res/$name"
    for jar in "target/aar-res/$name"/classes.jar "target/aar-res/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -n "$(ls -A "target/aar-res/$name/res" 2>/dev/null)" ]; then
        res+=(-S "target/aar-res/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "target/aar-res/$name/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=rk.biologyonelinear
PROPS
