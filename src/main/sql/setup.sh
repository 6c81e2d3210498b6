#!/bin/sh
# Creates the database (jfx, or the name given), the account jfx (password jfx) and the schema with seed data.
# Usage: src/main/sql/setup.sh [mariadb|postgresql] [database]   (MariaDB and jfx when not given)
set -e
cd "$(dirname "$0")"
db="${2:-jfx}"
case "${1:-mariadb}" in
mariadb)
	mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS $db;
CREATE USER IF NOT EXISTS 'jfx'@'localhost' IDENTIFIED BY 'jfx';
CREATE USER IF NOT EXISTS 'jfx'@'%' IDENTIFIED BY 'jfx';
GRANT ALL PRIVILEGES ON $db.* TO 'jfx'@'localhost';
GRANT ALL PRIVILEGES ON $db.* TO 'jfx'@'%';
SQL
	mariadb -u jfx -pjfx -h localhost --protocol=tcp "$db" < schema.sql
	;;
postgresql)
	psql -q -U postgres -c "CREATE ROLE jfx LOGIN PASSWORD 'jfx'" 2>/dev/null || true
	psql -q -U postgres -c "CREATE DATABASE $db OWNER jfx" 2>/dev/null || true
	psql -q -U jfx -h localhost -d "$db" -v ON_ERROR_STOP=1 -f schema.sql
	;;
*)
	echo "usage: $0 [mariadb|postgresql] [database]" >&2
	exit 2
	;;
esac
