#!/usr/bin/env bash
# The start: builds the app, starts the server stand-in (stubs/server) on 127.0.0.1:8765 and runs the
# manifest's launcher activity under Robolectric (src/start/java/.../StartApp.kt), printing each screen
# it reaches and saving a picture of it under target/.
set -euo pipefail
cd "$(dirname "$0")"
./prepare-android.sh
java stubs/server/StubServer.java 8765 & SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
