#!/usr/bin/env bash
# Called by maven-antrun-plugin (generate-sources) after maven-dependency-plugin copied the AARs to
# target/aar/{main,test}/*.aar.  It
#   1. unpacks every AAR and explodes its classes.jar (+ libs/*.jar) into target/classes
#      (test-scope AARs such as androidx.test:monitor into target/test-classes),
#   2. compiles app + library resources with aapt (v1) into target/resources.ap_ and writes R.java
#      for the app package and every library package into target/generated-sources/aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
JAR=${JAR:-jar}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "build-res.sh: installing aapt + android-framework-res (needs root)" >&2
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
fi

explode() { # explode <aar-dir> <classes-dir>
  mkdir -p "$2"
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && "$JAR" xf "$j")
  done
  rm -rf "$2/META-INF"
}

res_args=(-S src/main/res)
pkgs=()
# the drawer stand-ins' resources (read through com.mikepenz.materialdrawer.R and the app's R)
[ -d stubs/res ] && res_args+=(-S stubs/res) && pkgs+=(com.mikepenz.materialdrawer)
for scope in main test; do
  for aar in "$T"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$aar")
    if [ $scope = main ]; then
      explode "$d" "$T/classes"
      [ -d "$d/res" ] && res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    else
      explode "$d" "$T/test-classes"
    fi
  done
done

rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/aapt" \
  -F "$T/resources.ap_"
