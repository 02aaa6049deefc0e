#!/bin/sh
# Starts the app: ./run.sh [--plain] [ACTION ...]
# ACTION: tap:ID_OR_TEXT  type:ID=TEXT  back  wait:MS  open:CLASS[?KEY=true|false]  swipe   (the screen's text is printed after each)
set -e
cd "$(dirname "$0")"
mode=ad
if [ "$1" = "--plain" ]; then mode=plain; shift; fi
actions=$(IFS=,; echo "$*")
exec mvn -q test-compile exec:exec@run-app -Dapp.mode="$mode" -Dapp.actions="$actions"
