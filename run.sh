#!/usr/bin/env bash
# Builds the client and starts it in MicroEmulator with the two stand-ins from stubs/:
# the server-list host (reached as the HTTP proxy) and the game server it lists.
#   ./run.sh          headless (org.microemu.app.Headless)
#   ./run.sh window   in the emulator's window (org.microemu.app.Main), under a display
set -e
cd "$(dirname "$0")"
LIST_PORT=${LIST_PORT:-19099}
mvn -q -B package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java stubs/GameServer.java 19100 &
java stubs/ListServer.java "$LIST_PORT" stubs/servers.txt &
trap 'kill $(jobs -p) 2>/dev/null' EXIT
sleep 3
if [ "$1" = window ]; then
  main=org.microemu.app.Main; headless=false
else
  main=org.microemu.app.Headless; headless=true
fi
java -Djava.awt.headless=$headless -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$LIST_PORT" \
  -cp target/classes:$(cat target/cp.txt) $main --resizableDevice 320 240 --rms memory --appclassloader system Midlet
wait
