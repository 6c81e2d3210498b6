#!/bin/sh
# Creates the database jfx, its own account jfx (password jfx) and the schema with seed data.
# Usage: src/main/sql/setup.sh [mariadb|postgresql]   (MariaDB when no argument is given)
set -e
cd "$(dirname "$0")"
case "${1:-mariadb}" in
mariadb)
	mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS jfx;
CREATE USER IF NOT EXISTS 'jfx'@'localhost' IDENTIFIED BY 'jfx';
CREATE USER IF NOT EXISTS 'jfx'@'%' IDENTIFIED BY 'jfx';
GRANT ALL PRIVILEGES ON jfx.* TO 'jfx'@'localhost';
GRANT ALL PRIVILEGES ON jfx.* TO 'jfx'@'%';
SQL
	mariadb -u jfx -pjfx -h localhost --protocol=tcp jfx < schema.sql
	;;
postgresql)
	psql -q -U postgres -c "CREATE ROLE jfx LOGIN PASSWORD 'jfx'" 2>/dev/null || true
	psql -q -U postgres -c "CREATE DATABASE jfx OWNER jfx" 2>/dev/null || true
	psql -q -U jfx -h localhost -d jfx -v ON_ERROR_STOP=1 -f schema.sql
	;;
*)
	echo "usage: $0 [mariadb|postgresql]" >&2
	exit 2
	;;
esac
