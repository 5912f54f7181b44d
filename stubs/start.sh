#!/usr/bin/env bash
# Builds and starts every stand-in of stubs/ in the background, one process each, after stopping
# those already running; logs and pids go to stubs/run/. Stop one: kill $(cat stubs/run/OaStub.pid)
set -euo pipefail
cd "$(dirname "$0")/.."
run=stubs/run
stubs="UserOrgStub OaStub WorkflowStub PortalStub CcLoginStub WeixinStub"
mkdir -p $run
for stub in $stubs; do
    [ -f $run/$stub.pid ] && kill "$(cat $run/$stub.pid)" 2>/dev/null || true
    rm -f $run/$stub.pid
done

# the service's classes (a copy, so that a clean build leaves the stand-ins running) and libraries
mvn -q compile dependency:build-classpath -Dmdep.outputFile=$run/cp.txt
rm -rf $run/app $run/classes && cp -r target/classes $run/app
cp="$run/classes:$run/app:$(cat $run/cp.txt)"
javac -nowarn -encoding UTF-8 -d $run/classes -cp "$cp" stubs/*.java

# the WeChat stand-in's key pair, under the library's fixed host name, and the trust store of the
# JVMs that call it (the service, its tests)
if [ ! -f $run/truststore.jks ]; then
    keytool -genkeypair -alias weixin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=qyapi.weixin.qq.com \
        -ext SAN=dns:qyapi.weixin.qq.com -keystore $run/keystore.p12 -storetype PKCS12 -storepass changeit
    keytool -exportcert -alias weixin -keystore $run/keystore.p12 -storepass changeit -file $run/weixin.crt
    keytool -importcert -noprompt -alias weixin -file $run/weixin.crt -keystore $run/truststore.jks -storepass changeit
fi

# stubs/hosts, and this machine's own name (Dubbo asks for it), for -Djdk.net.hosts.file
{ cat stubs/hosts; echo "127.0.0.1 $(hostname)"; } > $run/hosts

sleep 1
for stub in $stubs; do
    nohup java --add-opens java.base/java.lang=ALL-UNNAMED -Djdk.net.hosts.file=$run/hosts -cp "$cp" $stub \
        > $run/$stub.log 2>&1 &
    echo $! > $run/$stub.pid
done
for stub in $stubs; do
    for i in $(seq 60); do
        grep -q "^started on" $run/$stub.log && break
        kill -0 "$(cat $run/$stub.pid)" 2>/dev/null || { cat $run/$stub.log; exit 1; }
        sleep 1
    done
    grep "^started on" $run/$stub.log | sed "s/^/$stub /" || { cat $run/$stub.log; exit 1; }
done
