#!/usr/bin/env bash
# Installs what the build needs beside Java and Maven, if it is missing: Debian's aapt, the
# framework resources it links against, and unzip.
set -eu
if command -v aapt >/dev/null && command -v unzip >/dev/null \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
sudo=; [ "$(id -u)" -ne 0 ] && sudo=sudo
$sudo apt-get install -y aapt android-framework-res unzip \
  || { $sudo apt-get update && $sudo apt-get install -y aapt android-framework-res unzip; }
