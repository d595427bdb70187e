#!/bin/sh
# aapt.sh MANIFEST RES FRAMEWORK_RES AAR_DIR R_DIR RES_APK: Debian's aapt makes the resource apk and R from the app's
# manifest and res/ over the served libraries' res/ (unpacked AARs under AAR_DIR; the app's own resources come first
# and win), with the app's assets/ beside its res/, and an R class for each library's package too, as the libraries'
# code reads its resources through them.
set -e
manifest=$1 res=$2 framework=$3 aars=$4 rdir=$5 apk=$6
libres= pkgs=
for d in "$aars"/*/; do
  [ -d "$d/res" ] && libres="$libres -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
exec aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 -M "$manifest" -S "$res" -A "$res/../assets" $libres \
  --extra-packages "${pkgs#:}" -I "$framework" -J "$rdir" -F "$apk"
