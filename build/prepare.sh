#!/usr/bin/env bash
# Build step run by Maven (generate-sources): selects the sources that are in the build,
# unpacks the library archives (AARs) onto the class path and runs Debian's aapt over the
# app's and the libraries' resources to make the R classes and the resource apk for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: every file of src/main/java except those listed in build/not-in-build.txt.
rm -rf "$target/app-src"
mkdir -p "$target/app-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/not-in-build.txt" | grep -v '^$' | sort -u > "$target/not-in-build.list" || true
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$target/not-in-build.list" > "$target/in-build.list"
tar -C "$base/src/main/java" -cf - -T "$target/in-build.list" | tar -C "$target/app-src" -xf -

# The tests: every file of src/test/java.
rm -rf "$target/test-src"
mkdir -p "$target/test-src"
cp -R "$base/src/test/java/." "$target/test-src/"

# 2. Library archives: classes onto the class path, resources into target/aar/<name>.
#    The arguments are archives fetched without their poms; the rest Maven copied to target/aars.
mkdir -p "$target/classes" "$target/aar" "$target/aars"
[ $# -gt 0 ] && cp -p "$@" "$target/aars/"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aar/$name"
  [ -f "$out/.unpacked" ] && continue
  fresh=1
  rm -rf "$out" && mkdir -p "$out"
  unzip -qq -o "$aar" -d "$out" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' || [ $? -eq 11 ]
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    # Kotlin finds top-level functions through META-INF/*.kotlin_module, so those stay.
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" 'META-INF/*.kotlin_module' 'META-INF/services/*' || [ $? -eq 11 ]; }
  done
  if [ -d "$out/res" ]; then
    # Configurations that aapt 1 or Robolectric do not need: API 30+, watches, translations.
    find "$out/res" -maxdepth 1 -type d \( -regex '.*-v3[0-9].*' -o -name '*-watch*' \
      -o -regex '.*/[a-z]+-\([a-z][a-z][a-z]?\(-r[A-Z][A-Z]\)?\|b\+.*\)\(-.*\)?' \) -exec rm -rf {} +
  fi
  touch "$out/.unpacked"
done
[ -n "${fresh:-}" ] && python3 "$base/build/fix_res.py" "$target"/aar/*/res

# 3. R classes and the resource apk.
packages=()
resdirs=(-S "$base/src/main/res")
for out in "$target"/aar/*/; do
  [ -d "$out/res" ] && resdirs+=(-S "$out/res")
  if [ -s "$out/R.txt" ] && [ -f "$out/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.syrino.android$' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# 4. Robolectric reads the resources and manifest from here.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.syrino.android
PROPS
