#!/usr/bin/env bash
# Starts what the service needs when it is not running yet: MariaDB (installed from Debian's
# packages when missing) with the database and user of application.yml, and the Neo4j 3.5
# launcher from stubs/neo4j with Bolt on 127.0.0.1:7687. Waits for both ports.
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME=${KG_DB_NAME:-kg}
DB_USER=${KG_DB_USER:-kg}
DB_PASSWORD=${KG_DB_PASSWORD:-kg}
NEO4J_PORT=${KG_NEO4J_PORT:-7687}
mkdir -p data/logs

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_port() {
    for _ in $(seq 180); do port_open "$1" && return 0; sleep 1; done
    echo "start-services: nothing answers on port $1 ($2); see data/logs" >&2
    return 1
}

if ! port_open 3306; then
    if ! command -v mysqld_safe >/dev/null 2>&1; then
        apt-get update -q
        DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
    fi
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    nohup mysqld_safe --user=mysql --bind-address=127.0.0.1 --port=3306 > data/logs/mariadb.log 2>&1 &
    wait_port 3306 MariaDB
    for _ in $(seq 30); do mysqladmin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot -e "CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
FLUSH PRIVILEGES;"

if ! port_open "$NEO4J_PORT"; then
    mvn -q -B -f stubs/neo4j/pom.xml package
    nohup java -Xmx1g --add-opens=java.base/java.lang=ALL-UNNAMED --add-exports=java.base/sun.nio.ch=ALL-UNNAMED \
        -cp "stubs/neo4j/target/classes:stubs/neo4j/target/dependency/*" stub.Neo4jLauncher \
        "$NEO4J_PORT" data/neo4j/graph.db > data/logs/neo4j.log 2>&1 &
    wait_port "$NEO4J_PORT" Neo4j
fi
echo "MariaDB on 127.0.0.1:3306 (database $DB_NAME), Neo4j Bolt on 127.0.0.1:$NEO4J_PORT"
