#!/usr/bin/env bash
# One command from a clean checkout: ./build.sh            (= mvn -B test)
#                                    ./build.sh -q package  (any Maven arguments)
# Finds Temurin JDK 25 by glob (x86: ...-amd64, Arm: ...-arm64), installs Debian's aapt,
# android-framework-res and tesseract when they are missing (as root), then runs Maven once.
set -euo pipefail
cd "$(dirname "$0")"

jdk25=$(ls -d /usr/lib/jvm/temurin-25-jdk-* 2>/dev/null | head -n1 || true)
if [ -z "$jdk25" ] || [ ! -x "$jdk25/bin/javac" ]; then
  echo "build.sh: no Temurin JDK 25 under /usr/lib/jvm" >&2
  exit 1
fi

if ! command -v aapt >/dev/null || ! command -v tesseract >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  if [ "$(id -u)" -eq 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res \
        tesseract-ocr tesseract-ocr-chi-sim fonts-dejavu-core >/dev/null
  else
    echo "build.sh: run as root once: apt-get install -y aapt android-framework-res tesseract-ocr tesseract-ocr-chi-sim fonts-dejavu-core" >&2
    exit 1
  fi
fi

if [ $# -eq 0 ]; then set -- test; fi
# One Maven build at a time on this machine (2 cores): builds from other checkouts wait here.
exec flock /tmp/fanyi-mvn.lock mvn -B -Djdk25.home="$jdk25" "$@"
